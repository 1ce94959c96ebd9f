/*
 * Walks both password flows through the verify-code and reset screens: a forgotten password from
 * the login screen and a changed password from the my page. Each flow requests an SMS code, reads
 * that code from the server, submits it, then enters the new password twice. Success shows a
 * toast, and a change from the my page also logs the user out. The refusals covered are a
 * malformed phone, a wrong code, passwords that break the rule and mismatched passwords.
 * restorePassword runs after every test to return the changed account to the shared password.
 */
package com.belroren.wuwei.ui.resetpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belroren.wuwei.databinding.ActivityLoginBinding;
import com.belroren.wuwei.databinding.ActivityResetPwdBinding;
import com.belroren.wuwei.databinding.ActivityVerifyCodeBinding;
import com.belroren.wuwei.databinding.FragmentMyBinding;
import com.belroren.wuwei.ui.CoreCase;
import com.belroren.wuwei.ui.MainActivity;
import com.belroren.wuwei.ui.login.LoginActivity;
import com.belroren.wuwei.ui.my.MyFragment;
import com.belroren.wuwei.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password and change password: SMS code, then the new password. */
public class ResetPwdTest extends CoreCase {
    /**
     * The account whose password a test changes, or null if none. Tests set it before submitting,
     * so the account is restored even if a later step fails.
     */
    private String changed;

    @After
    public void restorePassword() {
        // Resets the stored password to 123456, the one other tests log in with.
        if (changed != null) {
            server.store().userByAccount(changed).user_password = "123456";
        }
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        LoginActivity login = start(LoginActivity.class);
        ActivityLoginBinding l = binding(login);
        click(l.tvForgetPwd);
        ActivityVerifyCodeBinding v = binding(next(VerifyCodeActivity.class));
        changed = "13800000004";
        v.etPhone.setText(changed);
        click(v.tvCode);
        // The countdown text shows that the code request succeeded, and only then does the server
        // hold a code to read.
        await("countdown", () -> v.tvCode.getText().toString().endsWith("s后重新获取"));
        v.etCode.setText(server.lastSmsCode(changed));
        click(v.btnNext);
        ActivityResetPwdBinding r = binding(awaitNext(ResetPwdActivity.class));
        assertEquals("重置密码", r.tvCount.getText().toString());
        r.etPwd1.setText("abc12345");
        r.etPwd2.setText("abc12345");
        click(r.btnQuest);
        awaitToast("密码修改成功，请重新登录");

        // The login screen stayed open beneath the reset flow. The old password is now refused and
        // the new one logs in.
        l.radioBtn.setChecked(true);
        l.etPhone.setText(changed);
        l.etPwd.setText("123456");
        click(l.btnLogin);
        awaitToast("账号或密码错误");
        l.etPwd.setText("abc12345");
        click(l.btnLogin);
        await("home", () -> Utils.isLogin());
        next(MainActivity.class);
    }

    @Test
    public void wrongCodeAndBadPasswordsAreRefused() {
        ActivityVerifyCodeBinding v = binding(start(VerifyCodeActivity.class));
        // An 11-digit number that fails the phone check gets a toast, and no code is requested.
        v.etPhone.setText("12345678901");
        click(v.tvCode);
        assertEquals("请输入正确的手机号", toast());
        v.etPhone.setText("13800000003");
        click(v.tvCode);
        await("countdown", () -> v.tvCode.getText().toString().endsWith("s后重新获取"));
        String code = server.lastSmsCode("13800000003");
        // Picks a code that is surely wrong: 000000, or 111111 if 000000 happens to be the code
        // issued.
        v.etCode.setText(code.equals("000000") ? "111111" : "000000");
        click(v.btnNext);
        awaitToast("验证码错误");
        assertNull(lastStarted());

        // Opens the reset screen directly with the forget-password flag and a phone number, to
        // test its own checks.
        ActivityResetPwdBinding r = binding(start(ResetPwdActivity.class, new android.content.Intent()
                .putExtra(ResetPwdActivity.ResetPwdFlag, ResetPwdActivity.ForgetPwd).putExtra(ResetPwdActivity.PhoneNumber, "13800000003")));
        String rule = "密码至少包含数字、大小写字母及特殊字符中的两种，长度为6-20个字符之间。";
        // Digits only, letters only, and 21 characters each break the rule. The bad value is used
        // as the assertion message.
        for (String bad : new String[]{"12345678", "abcdefgh", "abc123456789012345678"}) {
            r.etPwd1.setText(bad);
            r.etPwd2.setText(bad);
            // The toasts are reset before each tap so that toast() reports this tap's message and
            // not the previous one.
            ShadowToast.reset();
            click(r.btnQuest);
            assertEquals(bad, rule, toast());
        }
        r.etPwd1.setText("abc12345");
        r.etPwd2.setText("abc12346");
        click(r.btnQuest);
        assertEquals("两次输入的密码不一致", toast());
        // None of the refusals changed the password stored on the server.
        assertEquals("123456", server.store().userByAccount("13800000003").user_password);
    }

    @Test
    public void changedPasswordLogsOut() throws Exception {
        MainActivity main = home("13800000003");
        click(main.findViewById(com.belroren.wuwei.R.id.layout_btn_main_my));
        FragmentMyBinding my = binding(page(main, MyFragment.class));
        click(my.lyChangePwd);
        ActivityVerifyCodeBinding v = binding(next(VerifyCodeActivity.class));
        // From the my page, the phone field is prefilled with the logged-in account and cannot be
        // edited.
        assertEquals("13800000003", v.etPhone.getText().toString());
        assertFalse(v.etPhone.isFocusable());
        changed = "13800000003";
        click(v.tvCode);
        await("countdown", () -> v.tvCode.getText().toString().endsWith("s后重新获取"));
        v.etCode.setText(server.lastSmsCode(changed));
        click(v.btnNext);
        ActivityResetPwdBinding r = binding(awaitNext(ResetPwdActivity.class));
        // The same reset screen is titled by flow: reset for a forgotten password, change here.
        assertEquals("修改密码", r.tvCount.getText().toString());
        r.etPwd1.setText("new_pwd1");
        r.etPwd2.setText("new_pwd1");
        click(r.btnQuest);
        awaitToast("密码修改成功，请重新登录");
        // A changed password ends the login, finishes home and returns to the login screen.
        assertFalse(Utils.isLogin());
        assertTrue(main.isFinishing());
        next(LoginActivity.class);
        assertEquals("new_pwd1", server.store().userByAccount(changed).user_password);
    }
}
