/* System administration pages: list tables filled from the controllers' search JSON, with paging;
   delete confirmation; uploads answered with JSON. */
var sys = {
    ctx: function () { return document.body.getAttribute('data-ctx') || ''; },
    esc: function (v) {
        var s = document.createElement('span');
        s.textContent = v == null ? '' : String(v);
        return s.innerHTML;
    },
    td: function (v) { return '<td>' + sys.esc(v) + '</td>'; },
    check: function (id) { return '<td><input type="checkbox" name="ids" value="' + sys.esc(id) + '"/></td>'; },
    link: function (path, text) { return '<a href="' + sys.esc(sys.ctx() + path) + '">' + sys.esc(text) + '</a>'; },
    yesNo: function (v) { return v ? '是' : '否'; },
    date: function (v) {
        if (v == null || v === '') { return ''; }
        if (typeof v === 'string' && v.charAt(10) === 'T') { v = v.replace(/([+-]\d\d)(\d\d)$/, '$1:$2'); } else if (typeof v !== 'number') { return v; }
        var d = new Date(v), p = function (n) { return (n < 10 ? '0' : '') + n; };
        return d.getFullYear() + '-' + p(d.getMonth() + 1) + '-' + p(d.getDate()) + ' ' + p(d.getHours()) + ':' + p(d.getMinutes());
    },
    query: function (form) {
        var params = [];
        if (form) {
            new FormData(form).forEach(function (value, name) {
                if (value !== '') { params.push(encodeURIComponent(name) + '=' + encodeURIComponent(value)); }
            });
        }
        return params;
    },
    get: function (path, onload) {
        var xhr = new XMLHttpRequest();
        xhr.open('GET', sys.ctx() + path);
        xhr.setRequestHeader('Accept', 'application/json');
        xhr.onload = function () { onload(xhr.responseText ? JSON.parse(xhr.responseText) : null, xhr); };
        xhr.send();
    },
    /* o.url: search path; o.row(r): the cells of one row; o.paged: false for unpaged lists. */
    list: function (o) {
        var form = document.getElementById('searchForm');
        var load = function (pageNo) {
            var params = sys.query(form);
            if (o.paged !== false) { params.push('queryPage__=' + pageNo + ',' + (o.pageSize || 20)); }
            sys.get(o.url + (o.url.indexOf('?') < 0 ? '?' : '&') + params.join('&'), function (result) {
                var rows = (result && result.data) || [];
                document.getElementById('rows').innerHTML = rows.map(function (r) { return '<tr>' + o.row(r) + '</tr>'; }).join('');
                var pager = document.getElementById('pager'), page = result && result._page_;
                if (!pager) { return; }
                pager.innerHTML = '';
                if (!page) { pager.textContent = '共 ' + rows.length + ' 条'; return; }
                pager.appendChild(document.createTextNode('第 ' + page.pageNo + '/' + Math.max(page.totalPages, 1) + ' 页，共 ' + page.total + ' 条 '));
                [['上一页', page.pageNo - 1, page.pageNo > 1], ['下一页', page.pageNo + 1, page.pageNo < page.totalPages]].forEach(function (b) {
                    var button = document.createElement('button');
                    button.type = 'button';
                    button.textContent = b[0];
                    button.disabled = !b[2];
                    button.onclick = function () { load(b[1]); };
                    pager.appendChild(button);
                });
            });
        };
        if (form) { form.onsubmit = function (e) { e.preventDefault(); load(1); }; }
        load(1);
    },
    /* Submits the form only when the controller's isUnique check answers true for the field. */
    uniqueSubmit: function (form, path, field) {
        var id = form.elements.namedItem('id');
        var value = form.elements.namedItem(field).value;
        sys.get(path + '?' + field + '=' + encodeURIComponent(value) + (id && id.value ? '&id=' + id.value : ''), function (unique) {
            if (unique) { form.submit(); } else { alert('"' + value + '" 已存在'); }
        });
        return false;
    },
    confirmDelete: function (form) {
        if (!form.querySelector('input[name=ids]:checked')) { alert('请选择要删除的记录'); return false; }
        return confirm('确定删除所选记录？');
    },
    /* Posts the form (multipart) and shows the JSON answer in #result. */
    upload: function (form, onresult) {
        var xhr = new XMLHttpRequest();
        xhr.open('POST', form.action);
        xhr.setRequestHeader('Accept', 'application/json');
        xhr.onload = function () {
            var out = document.getElementById('result'), answer;
            try { answer = JSON.parse(xhr.responseText); } catch (e) { answer = {content: xhr.status + ' ' + xhr.responseText}; }
            if (onresult) { onresult(answer); }
            var errors = answer.data || (answer.type === 'error' && answer.content && answer.content.charAt(0) === '[' ? JSON.parse(answer.content) : null);
            out.textContent = Array.isArray(errors) ? '导入失败：' : (answer.msg || answer.content || '');
            if (Array.isArray(errors)) {
                var ul = document.createElement('ul');
                errors.forEach(function (m) {
                    var li = document.createElement('li');
                    var row = m.row != null ? m.row : m.rowIndex, col = m.cell || m.columnIndex;
                    li.textContent = (m.sheetName || (m.sheetIndex != null ? '工作表' + m.sheetIndex : ''))
                        + (row ? ' 第' + row + '行' : '') + (col != null && col !== '' ? ' 第' + col + '列' : '')
                        + ' ' + (m.content || m.message || '');
                    ul.appendChild(li);
                });
                out.appendChild(ul);
            }
        };
        xhr.send(new FormData(form));
        return false;
    }
};
