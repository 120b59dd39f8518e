package standin

/**
 * The stand-in's member login page (the member web service's page, which can't be had here), in its
 * plainest working form: a form that posts the login id and password to the stand-in's sign-in route
 * (`POST login`) and hands the answer to the app's JavaScript bridge (`NATIVE_BRIDGE`) as LoginBridge
 * reads it: the token as `login_complete`, else the stand-in's message as a `toast`.
 */
internal const val LOGIN_PAGE = """<!DOCTYPE html>
<html><body>
<form id="login" action="/login" method="post">
<input name="login_id"> <input name="password" type="password"> <button>Sign in</button>
</form>
<a href="/find/id">아이디 찾기</a> <a href="/find/password">비밀번호 찾기</a>
<script>
function send(type, value) { NATIVE_BRIDGE.eventJavaScriptHandler(type, JSON.stringify(value)); }
document.getElementById('login').onsubmit = function (e) {
  e.preventDefault();
  fetch(this.action, {method: 'POST', body: new URLSearchParams(new FormData(this))})
    .then(function (r) { return r.json(); })
    .then(function (a) {
      if (a.meta.code == 200) send('DEFAULT_EVENT', {button_name: 'login_complete', event_value: a.data.access_token});
      else send('TOASTMESSAGE', {event_name: 'toast', event_value: a.meta.message});
    });
};
</script>
</body></html>
"""

/** The find pages' script: each form posts itself, a code request is answered with a toast, a refusal with its message. */
private const val FIND_SCRIPT = """<script>
function send(type, value) { NATIVE_BRIDGE.eventJavaScriptHandler(type, JSON.stringify(value)); }
function post(id, done) {
  document.getElementById(id).onsubmit = function (e) {
    e.preventDefault();
    fetch(this.action, {method: 'POST', body: new URLSearchParams(new FormData(this))})
      .then(function (r) { return r.json(); })
      .then(function (a) { if (a.meta.code == 200) done(a.data); else send('TOASTMESSAGE', {event_name: 'toast', event_value: a.meta.message}); });
  };
}
post('code', function () { send('TOASTMESSAGE', {event_name: 'toast', event_value: '인증번호를 보냈어요.'}); });
"""

/**
 * The member site's find pages that the login page links to (find/id and find/password, where the app's web clients
 * expect them), in the same plain form: the phone number gets a code by SMS (`POST find/code`); with it, find/id shows
 * the login ids of that number and find/password sets a new password for one of them, then goes back to the login
 * page. The stand-in's message for a wrong code goes to the bridge as a `toast`.
 */
internal const val FIND_ID_PAGE = """<!DOCTYPE html>
<html><body>
<form id="code" action="/find/code" method="post">
<input name="telephone"> <button>인증번호 받기</button>
</form>
<form id="find" action="/find/id" method="post">
<input name="telephone"> <input name="code"> <button>아이디 찾기</button>
</form>
<p id="answer"></p>
<a href="/login">로그인</a> <a href="/find/password">비밀번호 찾기</a>
${FIND_SCRIPT}post('find', function (d) { document.getElementById('answer').textContent = d.login_ids.join(', '); });
</script>
</body></html>
"""

internal const val FIND_PASSWORD_PAGE = """<!DOCTYPE html>
<html><body>
<form id="code" action="/find/code" method="post">
<input name="telephone"> <button>인증번호 받기</button>
</form>
<form id="reset" action="/find/password" method="post">
<input name="login_id"> <input name="telephone"> <input name="code"> <input name="new_password" type="password"> <button>비밀번호 변경</button>
</form>
<a href="/login">로그인</a> <a href="/find/id">아이디 찾기</a>
${FIND_SCRIPT}post('reset', function () { send('TOASTMESSAGE', {event_name: 'toast', event_value: '비밀번호를 변경했어요.'}); location.href = '/login'; });
</script>
</body></html>
"""
