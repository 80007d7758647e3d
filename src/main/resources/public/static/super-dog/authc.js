/* Super dog login: the dongle signs the challenge; the signature and the dog id are verified by the server. */
function superDogGet(form, path, onload) {
    var xhr = new XMLHttpRequest();
    xhr.open('GET', form.getAttribute('data-base-url') + path);
    xhr.onload = function () { onload(xhr.responseText); };
    xhr.send();
}
function superDogChallenge() {
    var form = document.getElementById('super-dog-form');
    superDogGet(form, '/challenge?t=' + Date.now(), function (challenge) {
        document.getElementById('challenge').textContent = challenge;
    });
}
function superDogVerify(form) {
    superDogGet(form, '/verify?dogId=' + encodeURIComponent(form.dogId.value) + '&digest=' + encodeURIComponent(form.digest.value), function (text) {
        var answer = JSON.parse(text);
        if (answer.success) {
            location.href = form.getAttribute('data-origin-url');
            return;
        }
        superDogGet(form, '/code-message', function (codes) {
            var message = JSON.parse(codes)[answer.content];
            document.getElementById('message').textContent = message ? answer.content + ': ' + message : answer.content;
            superDogChallenge();
        });
    });
    return false;
}
