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
