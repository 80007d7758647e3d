/* Home page: the account's menus, shortcuts, teaching week, login information for the chosen biz type and its in-site messages. */
function homeGet(path, onload) {
    var xhr = new XMLHttpRequest();
    xhr.open('GET', (document.body.getAttribute('data-ctx') || '') + path);
    xhr.onload = function () { onload(xhr.responseText ? JSON.parse(xhr.responseText) : null); };
    xhr.send();
}
function homeText(id, text) {
    document.getElementById(id).textContent = text == null ? '' : text;
}
function homeList(id, items, render) {
    var list = document.getElementById(id);
    list.innerHTML = '';
    items.forEach(function (item) {
        var li = document.createElement('li');
        render(li, item);
        list.appendChild(li);
    });
}
function homeBizTypeChanged() {
    var bizTypeId = document.getElementById('bizType').value;
    var query = bizTypeId ? '?bizTypeId=' + bizTypeId : '';
    homeGet('/home/menu' + query, function (menus) {
        homeList('menus', menus || [], function (li, menu) {
            var a = document.createElement('a');
            a.textContent = menu.title;
            if (menu.href) { a.href = menu.href; }
            li.appendChild(a);
        });
    });
    if (!bizTypeId) { return; }
    homeGet('/home/get-current-teach-week' + query, function (week) { homeText('teachWeek', week); });
    homeGet('/home/get-shortcut-permCodes' + query, function (codes) {
        homeList('shortcuts', codes || [], function (li, code) { li.textContent = code; });
    });
}
function homeLoad() {
    homeGet('/home/get-login-count', function (count) { homeText('loginCount', count); });
    homeGet('/home/get-account-login-info', function (log) {
        homeText('loginInfo', log ? log.loginDateTime + ' ' + log.loginIp : '');
    });
    var avatar = new XMLHttpRequest();
    avatar.open('GET', (document.body.getAttribute('data-ctx') || '') + '/account/get-avatar');
    avatar.onload = function () { if (avatar.responseText) { document.getElementById('avatar').src = avatar.responseText; } };
    avatar.send();
    homeBizTypeChanged();
    homeMessages(1);
}
function homeMessages(page) {
    var accountId = document.getElementById('messages').getAttribute('data-account-id');
    homeGet('/home/searchMessage?id=' + accountId + '&currentPage=' + page, function (datum) {
        homeList('messages', datum.data, function (li, message) {
            var a = document.createElement('a');
            a.href = '#';
            a.textContent = message.createDateTime + ' ' + message.title;
            a.onclick = function () { homeMessage(message.id); return false; };
            li.appendChild(a);
        });
        var pageInfo = datum._page_;
        homeText('messagePage', pageInfo.pageNo + ' / ' + pageInfo.totalPages);
        document.getElementById('messagePrev').disabled = pageInfo.pageNo <= 1;
        document.getElementById('messageNext').disabled = pageInfo.pageNo >= pageInfo.totalPages;
        document.getElementById('messagePrev').onclick = function () { homeMessages(pageInfo.pageNo - 1); };
        document.getElementById('messageNext').onclick = function () { homeMessages(pageInfo.pageNo + 1); };
    });
}
function homeMessage(id) {
    homeGet('/home/messageDetail?id=' + id, function (datum) {
        homeText('messageTitle', datum.model.title);
        homeText('messageTime', datum.model.createDateTime);
        homeText('messageContent', datum.model.content);
    });
}
