/*
 * Validates account inputs. The isX methods return booleans, and the checkX methods throw an
 * Exception whose message is a localized hint. The checkX methods test blankness first and format
 * second, so each failure gets its own message. Phone and email rules are regexes; captcha,
 * password and verification-code rules check lengths, and the password checks also require both a
 * letter and a digit.
 */
package com.zalrimex.app.util;

import com.azoya.cecsfn.R;
import com.zalrimex.app.AppContext;
import io.pritatec.utils.util.StringUtils;

import java.util.regex.Pattern;

/**
 * 输入校验类
 */
public class InputValidator {


    /**
     * Anything that fails the phone test, including blank or malformed input, is reported as
     * email.
     */
    public static String getAccountType(String account) {
        if (isPhoneNumber(account)) {
            return "cellphone";
        } else {
            return "email";
        }
    }


    public static boolean isChineseName(String name) {
        if (name.contains("·") || name.contains("•")) {
            //名字中间的点
            if (name.matches("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$")) {
                return true;
            }
            return false;
        } else {
            //不含点的情况是汉字
            if (name.matches("^[\\u4e00-\\u9fa5]+$")) {
                return true;
            }
            return false;
        }
    }


    public static boolean isEmail(String email) {
        if (StringUtils.hasBlank(email)) {
            return false;
        }
        return Pattern.matches("^([A-Za-z0-9_\\-\\.\\u4e00-\\u9fa5])+\\@([A-Za-z0-9_\\-\\.])+\\.([A-Za-z]{2,8})$", email);
    }


    public static boolean isValidCaptcha(String captcha) {
        if (StringUtils.hasBlank(captcha)) {
            return false;
        }
        // Only length is checked, so any four or more characters pass.
        return captcha.length() >= 4;//验证码至少4位数
    }


    public static boolean isValidPassword(String password) {
        if (StringUtils.hasBlank(password)) {
            return false;
        }
        return password.length() >= 6 && password.length() <= 20;//6到20位
    }


    public static boolean isPhoneNumber(String phone) {
        if (StringUtils.hasBlank(phone)) {
            return false;
        }
        // Requires exactly 11 characters: a leading 1, one character from the bracket class, then
        // nine digits.
        return Pattern.matches("^1[3|4|5|6|7|8|9]\\d{9}$", phone);//中国大陆手机号
    }


    public static boolean isValidVerifyCode(String code) {
        if (StringUtils.hasBlank(code)) {
            return false;
        }
        // Shared by the SMS and email code checks: 6 to 20 characters of any kind.
        return code.length() >= 6 && code.length() <= 20;//短信验证码
    }


    public static void checkEmail(String email) throws Exception {
        if (StringUtils.hasBlank(email)) {
            throw new Exception(AppContext.get().getString(R.string.str_email_input_hint));
        }
        if (!isEmail(email)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_correct_email));
        }
    }


    public static void checkEmailCode(String emailCode) throws Exception {
        if (StringUtils.hasBlank(emailCode)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_email_code));
        }
        if (!isValidVerifyCode(emailCode)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_correct_email_code));
        }
    }


    public static void checkImageCode(String imageCode) throws Exception {
        if (StringUtils.hasBlank(imageCode)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_image_code_click_switch));
        }
        if (!isValidCaptcha(imageCode)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_correct_image_code));
        }
    }


    /**
     * Same rule as checkImageCode, with different messages for blank and invalid input.
     */
    public static void checkImageCodeError(String imageCode) throws Exception {
        if (StringUtils.hasBlank(imageCode)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_image_code_click_switch2));
        }
        if (!isValidCaptcha(imageCode)) {
            throw new Exception(AppContext.get().getString(R.string.str__image_code_error));
        }
    }


    public static void checkNewPassword(String password1, String password2) throws Exception {
        if (StringUtils.hasBlank(password1) || StringUtils.hasBlank(password2)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_password));
        }
        if (!isValidPassword(password1) || !isValidPassword(password2)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_correct_password));
        }
        //校验是否含有字母和数字
        if (!Pattern.matches("^(?![A-Za-z_\\W]+$)(?![0-9_\\W]+$)[a-zA-Z0-9_\\W]+$", password1) || !Pattern.matches("^(?![A-Za-z_\\W]+$)(?![0-9_\\W]+$)[a-zA-Z0-9_\\W]+$", password2)) {
            // The lookaheads reject values made only of letters, underscores and symbols, or only
            // of digits, underscores and symbols, so abcdef and 123456 fail while abc123 passes.
            throw new Exception(AppContext.get().getString(R.string.str_pwd_need_word_num_combine));
        }
        // Equality is tested last, so two valid but different passwords get the mismatch message
        // rather than a format message.
        if (!password1.equals(password2)) {
            throw new Exception(AppContext.get().getString(R.string.str_two_input_pwd_not_match));
        }
    }


    /**
     * The old password must pass the same length and letter-digit rules as the new ones, but only
     * the new password and its confirmation are compared; the old one is never compared with the
     * new.
     */
    public static void checkPasswordConfirm(String oldPassword, String password, String password2) throws Exception {
        if (StringUtils.hasBlank(oldPassword) || StringUtils.hasBlank(password) || StringUtils.hasBlank(password2)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_password));
        }
        if (!isValidPassword(oldPassword) || !isValidPassword(password) || !isValidPassword(password2)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_correct_password));
        }
        //校验是否含有字母和数字
        if (!Pattern.matches("^(?![A-Za-z_\\W]+$)(?![0-9_\\W]+$)[a-zA-Z0-9_\\W]+$", oldPassword) || !Pattern.matches("^(?![A-Za-z_\\W]+$)(?![0-9_\\W]+$)[a-zA-Z0-9_\\W]+$", password) || !Pattern.matches("^(?![A-Za-z_\\W]+$)(?![0-9_\\W]+$)[a-zA-Z0-9_\\W]+$", password2)) {
            throw new Exception(AppContext.get().getString(R.string.str_pwd_need_word_num_combine));
        }
        if (!password.equals(password2)) {
            throw new Exception(AppContext.get().getString(R.string.str_two_input_pwd_not_match));
        }
    }


    public static void checkPhone(String phone) throws Exception {
        if (StringUtils.hasBlank(phone)) {
            throw new Exception(AppContext.get().getString(R.string.str_mobile_input_hint));
        }
        if (!isPhoneNumber(phone)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_correct_phone_number));
        }
    }


    /**
     * Either a phone number or an email is accepted; anything else gets the combined hint.
     */
    public static void checkAccount(String account) throws Exception {
        if (StringUtils.hasBlank(account)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_account));
        }
        if (isPhoneNumber(account) || isEmail(account)) {
            return;
        }
        throw new Exception(AppContext.get().getString(R.string.str_please_input_correct_email_or_phone));
    }


    public static void checkSmsCode(String smsCode) throws Exception {
        if (StringUtils.hasBlank(smsCode)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_sms_code));
        }
        if (!isValidVerifyCode(smsCode)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_correct_sms_code));
        }
    }


    /**
     * Differs from checkSmsCode only in the blank-input message.
     */
    public static void checkSmsCodeInput(String smsCode) throws Exception {
        if (StringUtils.hasBlank(smsCode)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_sms_code2));
        }
        if (!isValidVerifyCode(smsCode)) {
            throw new Exception(AppContext.get().getString(R.string.str_please_input_correct_sms_code));
        }
    }
}
