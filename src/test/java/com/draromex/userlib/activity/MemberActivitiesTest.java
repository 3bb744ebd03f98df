/*
 * Drives the member screens through their views against MerchantServer: sign up, sign in, user
 * page, password change and reset, mobile binding, account cancel and the WeChat callback. setUp
 * resets the server, clears the session and switches login and registration on. Replies arrive off
 * the main thread and are handled only when the main looper is idled, so every check waits through
 * waitFor. Tests chain helpers: signUp leaves amy signed in, bind then adds a mobile, and later
 * steps use the SMS code MerchantServer records for that number.
 */
package com.draromex.userlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.elrera.nibiwocai.R;
import com.elrera.nibiwocai.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.config.ConfigManager;
import app.user.UserSession;
import merchant.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class MemberActivitiesTest {

    /**
     * Used for binding, reset and cancellation. The change test moves from it to a second number.
     */
    private static final String MOBILE = "13800000000";

    @Before
    public void setUp() {
        MerchantServer.ensureStarted();
        MerchantServer.reset();
        UserSession.clear();
        ConfigManager.loginEnabled = 1;
        ConfigManager.registerEnabled = 1;
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist before
     * typing.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    // 等主线程收到异步结果
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Tries up to 250 times at 20 ms, about 5 s, idling the main looper each time. The final
        // assertTrue fails without a message if the condition never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void signUp(String name, String pwd) throws InterruptedException {
        SignUpActivity activity = open(SignUpActivity.class);
        type(activity, R.id.et_account, name);
        type(activity, R.id.et_pwd, pwd);
        type(activity, R.id.et_pwd_again, pwd);
        // Every sign-up and sign-in flow here ticks the agreement box before its commit click.
        click(activity, R.id.iv_agree);
        click(activity, R.id.tv_commit);
        // A finishing activity is taken as success; a failed sign-up makes the wait time out.
        waitFor(activity::isFinishing);
    }

    // 点“获取验证码”，返回替身打印的验证码
    private static String smsCode(Activity activity, String mobile) throws InterruptedException {
        click(activity, R.id.tv_get_code);
        // The request runs asynchronously, so the code is read only after MerchantServer has
        // recorded one for this number.
        waitFor(() -> MerchantServer.lastSmsCode(mobile) != null);
        return MerchantServer.lastSmsCode(mobile);
    }

    private static void bind(String mobile) throws InterruptedException {
        BindActivity activity = open(BindActivity.class);
        type(activity, R.id.et_mobile, mobile);
        type(activity, R.id.et_code, smsCode(activity, mobile));
        click(activity, R.id.tv_commit);
        // Finishing is taken as the bind having succeeded.
        waitFor(activity::isFinishing);
    }

    @Test
    public void signUpRefusesEmptyFieldAndMismatchedPasswordBeforeAnyRequest() throws InterruptedException {
        SignUpActivity activity = open(SignUpActivity.class);
        click(activity, R.id.iv_agree);
        type(activity, R.id.et_pwd, "123456");
        click(activity, R.id.tv_commit);
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_account, "amy");
        type(activity, R.id.et_pwd_again, "654321");
        click(activity, R.id.tv_commit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Sleeping and then idling gives any sent request time to come back. Staying signed out
        // and unfinished therefore shows none was made.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserSession.isLogin());
        assertFalse(activity.isFinishing());
    }

    // 密码一开始隐藏，第一次点眼睛显示，再点又隐藏
    @Test
    public void passwordStartsHiddenAndTheEyeTogglesIt() {
        SignInActivity activity = open(SignInActivity.class);
        EditText pwd = activity.findViewById(R.id.et_pwd);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity, R.id.iv_pwd_visible);
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(activity, R.id.iv_pwd_visible);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void signUpThenSignOutAndSignInAgain() throws InterruptedException {
        signUp("amy", "123456");
        assertEquals("amy", UserSession.getMember().get("username").getAsString());

        UserActivity user = open(UserActivity.class);
        TextView nickname = user.findViewById(R.id.tv_nickname_value);
        // Waiting for the nickname shows the page has loaded the member before logging out.
        waitFor(() -> nickname.length() > 0);
        click(user, R.id.tv_logout);
        waitFor(() -> !UserSession.isLogin() && user.isFinishing());

        SignInActivity signIn = open(SignInActivity.class);
        type(signIn, R.id.et_account, "amy");
        type(signIn, R.id.et_pwd, "bad");
        click(signIn, R.id.iv_agree);
        click(signIn, R.id.tv_commit);
        // A wrong password leaves the screen open with a toast. Correcting the field and
        // committing again on the same activity then signs in.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(signIn, R.id.et_pwd, "123456");
        click(signIn, R.id.tv_commit);
        waitFor(() -> UserSession.isLogin() && signIn.isFinishing());
    }

    @Test
    public void userScreenShowsMemberAndSavesNickname() throws InterruptedException {
        signUp("amy", "123456");
        UserActivity activity = open(UserActivity.class);
        TextView nickname = activity.findViewById(R.id.tv_nickname_value);
        // These are the values a freshly registered member shows, read only after the asynchronous
        // member load has filled the page.
        waitFor(() -> "新玩家".equals(nickname.getText().toString()));
        assertEquals("未绑定", ((TextView) activity.findViewById(R.id.tv_mobile_value)).getText().toString());
        assertEquals("未开通", ((TextView) activity.findViewById(R.id.tv_vip_value)).getText().toString());

        click(activity, R.id.tv_nickname);
        // The nickname dialog is the latest one shown. Agreeing saves the input, and both the page
        // label and the saved session member are updated.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("小明");
        dialog.findViewById(R.id.tv_agree).performClick();
        waitFor(() -> "小明".equals(nickname.getText().toString()));
        assertEquals("小明", UserSession.getMember().get("nickname").getAsString());
    }

    @Test
    public void updatePasswordThenSignInWithIt() throws InterruptedException {
        signUp("amy", "123456");
        UpdatePwdActivity activity = open(UpdatePwdActivity.class);
        type(activity, R.id.et_pwd_old, "123456");
        type(activity, R.id.et_pwd, "abcdef");
        type(activity, R.id.et_pwd_again, "abcdef");
        click(activity, R.id.tv_commit);
        waitFor(activity::isFinishing);

        // With the session cleared, sign-in has to succeed with the new password alone.
        UserSession.clear();
        SignInActivity signIn = open(SignInActivity.class);
        type(signIn, R.id.et_account, "amy");
        type(signIn, R.id.et_pwd, "abcdef");
        click(signIn, R.id.iv_agree);
        click(signIn, R.id.tv_commit);
        waitFor(UserSession::isLogin);
    }

    @Test
    public void bindMobileThenChangeItAfterCheckingTheOldOne() throws InterruptedException {
        signUp("amy", "123456");
        bind(MOBILE);

        // 已绑定：弹出原手机号，确认后先验证原手机号
        BindActivity activity = open(BindActivity.class);
        // The dialog is shown while the activity is set up, so it is already the latest when the
        // test reads it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(MOBILE, ((TextView) dialog.findViewById(R.id.tv_old_mobile)).getText().toString());
        dialog.findViewById(R.id.tv_agree).performClick();
        EditText mobile = activity.findViewById(R.id.et_mobile);
        // After agreeing, et_mobile is prefilled with the bound number.
        assertEquals(MOBILE, mobile.getText().toString());
        type(activity, R.id.et_code, smsCode(activity, MOBILE));
        click(activity, R.id.tv_commit);
        // Verifying the old number re-enables and empties et_mobile, which marks the switch to
        // entering the new one. A code for the new number then completes the change and finishes
        // the activity.
        waitFor(() -> mobile.isEnabled() && mobile.getText().length() == 0);

        type(activity, R.id.et_mobile, "13900000000");
        type(activity, R.id.et_code, smsCode(activity, "13900000000"));
        click(activity, R.id.tv_commit);
        waitFor(activity::isFinishing);
    }

    @Test
    public void resetPasswordWithSmsCode() throws InterruptedException {
        signUp("amy", "123456");
        bind(MOBILE);
        // Signed out first, so the reset succeeds with only the mobile and its code.
        UserSession.clear();

        ResetPwdActivity activity = open(ResetPwdActivity.class);
        type(activity, R.id.et_mobile, MOBILE);
        type(activity, R.id.et_code, smsCode(activity, MOBILE));
        type(activity, R.id.et_pwd, "abcdef");
        type(activity, R.id.et_pwd_again, "abcdef");
        click(activity, R.id.tv_commit);
        waitFor(activity::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelAccountWithSmsCode() throws InterruptedException {
        signUp("amy", "123456");
        bind(MOBILE);

        LogoutActivity activity = open(LogoutActivity.class);
        // No mobile is typed: the code goes to the bound number, which is why smsCode finds it
        // under MOBILE.
        type(activity, R.id.et_code, smsCode(activity, MOBILE));
        click(activity, R.id.tv_commit);
        waitFor(() -> !UserSession.isLogin() && activity.isFinishing());
    }

    @Test
    public void weChatSignIn() throws InterruptedException {
        // 本机没有微信：请求发不出去
        SignInWxActivity signIn = open(SignInWxActivity.class);
        click(signIn, R.id.iv_agree);
        click(signIn, R.id.tv_wx);
        // The toast is checked right after the click, so this failure is reported without any
        // wait.
        assertEquals("微信登录失败，请确认已安装微信", ShadowToast.getTextOfLatestToast());

        // 像微信那样带着授权结果打开回调页
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The extras imitate an incoming response: the SendAuth.Resp bundle holds the auth code,
        // and the content names the app id from ConfigManager.
        String content = "weixin://sendresp?appid=" + ConfigManager.wechatOpenAppid;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum",
                        com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
        // Setting up the callback activity handles the response. Exchanging the code signs in a
        // member with nickname 微信用户 and an id.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        waitFor(() -> UserSession.isLogin() && entry.isFinishing());
        assertEquals("微信用户", UserSession.getMember().get("nickname").getAsString());
        assertNotNull(UserSession.getMember().get("id"));
    }
}
