// Stand-in for the app's server: login and the user's own account (endpoints.md §A).
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import stub.backend.Backend.Reply;
import stub.backend.Backend.Route;
import stub.backend.Store.IssuedCode;
import stub.backend.Store.Person;
import stub.backend.Store.Scenic;
import stub.backend.Store.User;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

import static stub.backend.Backend.data;
import static stub.backend.Backend.failure;
import static stub.backend.Backend.s;

final class AccountApi {
    /** The key the app's AESEncryptUtils uses (AES/ECB/PKCS5Padding, Base64). */
    private static final byte[] KEY = "dravevelqhls1310".getBytes(StandardCharsets.US_ASCII);

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    AccountApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Route> routes) {
        routes.put("rest/app/loginEncryption", this::login);
        routes.put("rest/app/loginOut", this::logout);
        routes.put("rest/personalInfo/getPersonalInfo", this::personalInfo);
        routes.put("rest/personalInfo/sendIdentifyingCode", this::sendCode);
        routes.put("rest/personalInfo/updatePhone", this::updatePhone);
        routes.put("rest/meshingAppLogin/updateHeadPortrait", this::updateHeadPortrait);
        routes.put("rest/meshingAppLogin/updatePassword", this::updatePassword);
    }

    /** The password as the app sent it, decrypted; null when it is not a valid cipher text. */
    static String decryptPassword(String base64) {
        if (base64 == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            // A "+" that travelled unencoded may have turned into a space on the way.
            byte[] cipherText = Base64.getDecoder().decode(base64.replace(' ', '+'));
            return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private Reply login(Req r) {
        User u = store.user(r.get("account", ""));
        String password = decryptPassword(r.get("password"));
        if (u == null || password == null || !password.equals(u.password)) return failure("用户名或密码错误");
        Person p = store.person(u.personId);
        if (p == null) return failure("用户名或密码错误");
        u.online = true;
        Scenic scenic = store.scenic(p.vcode);
        JSONObject d = new JSONObject(true);
        d.put("id", u.id);
        d.put("userId", u.userId);
        d.put("personId", u.personId);
        d.put("vcode", p.vcode);
        d.put("account", u.account);
        d.put("name", p.name);
        d.put("job", store.duty(p));
        d.put("position", store.duty(p));
        d.put("phone", s(p.phone));
        d.put("headImg", s(p.headImg));
        d.put("ossKey", s(u.ossKey));
        d.put("proRoleCode", s(u.proRoleCode));
        d.put("environmentPersonType", s(u.environmentPersonType));
        d.put("appUserType", s(u.appUserType));
        d.put("latitude", scenic == null ? "" : s(scenic.latitude));
        d.put("longitude", scenic == null ? "" : s(scenic.longitude));
        d.put("scenicName", scenic == null ? "" : s(scenic.name));
        d.put("resourceCode", scenic == null ? "" : s(scenic.resourceCode));
        JSONObject role = store.roles.get(u.role);
        // A copy, so that a caller cannot change the stored role through the reply.
        d.put("rolePermission", role == null ? new JSONObject(true) : JSON.parseObject(role.toJSONString(), Feature.OrderedField));
        return data(d);
    }

    private Reply logout(Req r) {
        User u = store.user(r.get("account", ""));
        if (u == null) return failure("用户不存在");
        u.online = false;
        return data(new JSONObject(true).fluentPut("account", u.account).fluentPut("online", false));
    }

    private Reply personalInfo(Req r) {
        Person p = store.person(r.get("personId", ""));
        if (p == null) return failure("人员不存在");
        JSONObject d = new JSONObject(true);
        d.put("headPortrait", s(p.headImg));
        d.put("department", store.deptName(p));
        d.put("duty", store.duty(p));
        d.put("name", s(p.name));
        d.put("sex", s(p.sex));
        d.put("phone", s(p.phone));
        return data(d);
    }

    /** No SMS here: the code is stored for the person and also returned in data.code. */
    private Reply sendCode(Req r) {
        Person p = store.person(r.get("id", ""));
        if (p == null) return failure("人员不存在");
        String phone = r.get("phone", "");
        if (!phone.equals(p.phone)) return failure("手机号与原手机号不一致");
        IssuedCode c = new IssuedCode();
        c.phone = phone;
        c.code = String.format("%06d", random.nextInt(1000000));
        store.codes.put(p.personId, c);
        return data(new JSONObject(true).fluentPut("code", c.code));
    }

    private Reply updatePhone(Req r) {
        Person p = store.person(r.get("id", ""));
        if (p == null) return failure("人员不存在");
        IssuedCode c = store.codes.get(p.personId);
        if (c == null || !c.code.equals(r.get("code"))) return failure("验证码错误");
        String oldPhone = r.get("oldPhone", "");
        if (!oldPhone.equals(p.phone) || !oldPhone.equals(c.phone)) return failure("原手机号错误");
        String newPhone = r.get("newPhone");
        if (newPhone == null) return failure("新手机号不能为空");
        p.phone = newPhone;
        store.codes.remove(p.personId);
        return data(new JSONObject(true).fluentPut("phone", p.phone));
    }

    private Reply updateHeadPortrait(Req r) {
        Person p = store.person(r.get("personId", ""));
        if (p == null) return failure("人员不存在");
        String url = r.get("headPortrait");
        if (url == null) return failure("头像地址不能为空");
        p.headImg = url;
        return data(new JSONObject(true).fluentPut("headPortrait", p.headImg));
    }

    /** The app sends both passwords in plaintext here. */
    private Reply updatePassword(Req r) {
        User u = store.user(r.get("account", ""));
        if (u == null) u = store.userByPerson(r.get("personId", ""));
        if (u == null) return failure("用户不存在");
        if (!u.password.equals(r.get("oldPassword", ""))) return failure("原密码错误");
        String newPassword = r.get("newPassword");
        if (newPassword == null) return failure("新密码不能为空");
        u.password = newPassword;
        return data(new JSONObject(true).fluentPut("account", u.account));
    }
}
