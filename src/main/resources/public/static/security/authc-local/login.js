/* Local login: takes a fresh salt, sends hex(SHA1(salt + "-" + password)) as JSON, shows the answer. */
function login(form) {
    var salt = new XMLHttpRequest();
    salt.open('GET', form.getAttribute('data-salt-url') + '?t=' + Date.now());
    salt.onload = function () {
        var xhr = new XMLHttpRequest();
        xhr.open('POST', form.action);
        xhr.setRequestHeader('Content-Type', 'application/json');
        xhr.onload = function () {
            var answer = JSON.parse(xhr.responseText);
            if (answer.result) {
                location.href = form.getAttribute('data-success-url');
                return;
            }
            document.getElementById('message').textContent = answer.message;
            if (answer.needCaptcha) {
                document.getElementById('captcha-row').style.display = '';
                document.getElementById('captcha-img').src = form.getAttribute('data-captcha-url') + '?t=' + Date.now();
                form.captcha.value = '';
            }
        };
        xhr.send(JSON.stringify({
            username: form.username.value,
            password: sha1(salt.responseText + '-' + form.password.value),
            captcha: form.captcha.value
        }));
    };
    salt.send();
    return false;
}
