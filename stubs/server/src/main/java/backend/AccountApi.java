/*
 * Part of the backend replacement for the app's server (which can't be had): accounts. Log in by
 * account and password or by phone and SMS code, SMS codes (random 6 digits, written to the log),
 * registration, the ID-number lookup, password and phone changes, nickname and address, and the
 * four-level area tree with its hospitals (data/areas.json, data/hospitals.json).
 */
package backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Backend.Fail;
import backend.Backend.Req;

final class AccountApi {
    private AccountApi() {}

    static void register(Backend b) throws IOException {
        List<J> areas = b.load("areas.json").l("list");
        List<J> hospitals = b.hospitals = b.load("hospitals.json").l("list");
        for (J u : b.users.values()) u.put("hosNam", hospitalName(hospitals, u.s("hosCod")));
        b.on("/diabetes/app/nologin/patient/loginIn", false, r -> {
            J u = null;
            for (J x : r.b.users.values())
                if (!r.s("pplIdn").isEmpty() && x.s("pplIdn").equals(r.s("pplIdn")) || !r.s("pplAli").isEmpty()
                        && x.s("pplAli").equals(r.s("pplAli")) || !r.s("pplMob").isEmpty() && x.s("pplMob").equals(r.s("pplMob"))) u = x;
            if (u == null) throw new Fail("账号不存在");
            if (!u.s("pplPsw").equals(r.s("pplPsw"))) throw new Fail("用户名或密码错误");
            return login(r, u);
        });
        b.on("/diabetes/app/nologin/patient/loginByVerCode", false, r -> {
            J u = byMobile(r.b, r.s("pplMob"));
            if (u == null) throw new Fail("该手机号未注册");
            r.b.checkSms(r.s("pplMob"), r.s("verCod"));
            return login(r, u);
        });
        b.on("/diabetes/app/nologin/smscode/sendVerCode", false, r -> {
            String phone = r.s("_mobilePhones");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
            r.b.newSms(phone);
            return Backend.okMsg("验证码已发送", "");
        });
        b.on("/diabetes/app/nologin/smscode/checkVerCode", false, r -> {
            r.b.checkSms(r.s("pplMob"), r.s("verCod"));
            return Backend.okMsg("验证成功", "");
        });
        b.on("/diabetes/app/nologin/patient/addPatient", false, r -> {
            String idn = Backend.require(r, "pplIdn", "请输入身份证号"), mob = Backend.require(r, "pplMob", "请输入手机号");
            Backend.require(r, "pplNam", "请输入姓名");
            String psw = Backend.require(r, "pplPsw", "请输入密码");
            if (psw.length() < 6 || psw.length() > 16) throw new Fail("请输入6-16位字母或数字");
            String ali = r.s("pplAli").isEmpty() ? mob : r.s("pplAli");
            if (r.b.users.containsKey(idn)) throw new Fail("该身份证号已注册");
            if (byMobile(r.b, mob) != null) throw new Fail("该手机号已注册");
            for (J x : r.b.users.values()) if (x.s("pplAli").equals(ali)) throw new Fail("该用户名已存在");
            String[] sb = Backend.sexAndBirth(idn);
            J u = new J();
            for (String k : new String[]{"pplIdn", "pplNam", "pplPsw", "pplSex", "pplBir", "pplMob", "province", "detailAddr",
                    "hosCod", "aid", "provinceCode", "city", "district", "street"}) u.put(k, r.s(k));
            u.with("pplAli", ali, "updateFlag", "0", "craTim", Backend.now(), "hosNam", hospitalName(hospitals, r.s("hosCod")));
            if (u.s("pplSex").isEmpty()) u.put("pplSex", sb[0]);
            if (u.s("pplBir").isEmpty()) u.put("pplBir", sb[1]);
            r.b.users.put(idn, u);
            return Backend.okMsg("注册成功", new J().with("pplIdn", idn, "pplNam", u.s("pplNam"), "pplAli", ali,
                    "pplSex", u.s("pplSex"), "token", r.b.newToken(u)));
        });
        b.on("/diabetes/app/patient/selectPatientByPplIdn", false, r -> {
            String idn = r.s("pplIdn");
            String[] sb = Backend.sexAndBirth(idn);
            if (sb[0].isEmpty()) throw new Fail("身份证号格式不正确");
            J known = r.b.users.get(idn);
            J e = known == null ? new J().with("pplIdn", idn, "pplNam", "", "pplMob", "", "pplSex", sb[0], "pplBir", sb[1])
                    : new J().with("pplIdn", idn, "pplNam", known.s("pplNam"), "pplMob", known.s("pplMob"),
                    "pplSex", known.s("pplSex"), "pplBir", known.s("pplBir"));
            return new J().with("pEmpi", e);
        });
        b.on("/diabetes/app/pemi/updatePatientPassword", false, r -> {
            J u = r.s("pplIdn").isEmpty() ? byMobile(r.b, r.s("pplMob")) : r.b.users.get(r.s("pplIdn"));
            if (u == null) throw new Fail("用户不存在");
            if (!u.s("pplMob").equals(r.s("pplMob"))) throw new Fail("手机号与账号不匹配");
            String psw = r.s("pplPsw");
            if (psw.length() < 6 || psw.length() > 16) throw new Fail("请输入6-16位字母或数字");
            r.b.checkSms(r.s("pplMob"), r.s("verCod"));
            u.put("pplPsw", psw);
            return Backend.okMsg("密码修改成功", "");
        });
        b.on("/diabetes/app/patient/updatePplMob", true, r -> {
            J u = r.user;
            if (!u.s("pplMob").equals(r.s("oldPplMob"))) throw new Fail("原手机号不正确");
            if (!r.s("pplMob").matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
            J other = byMobile(r.b, r.s("pplMob"));
            if (other != null && other != u) throw new Fail("该手机号已注册");
            r.b.checkSms(r.s("oldPplMob"), r.s("verCod"));
            u.put("pplMob", r.s("pplMob"));
            return Backend.okMsg("手机号修改成功", "");
        });
        b.on("/diabetes/app/patient/updatePplAli", true, r -> {
            J u = r.user;
            String ali = Backend.require(r, "pplAli", "请输入用户名");
            if ("1".equals(u.s("updateFlag"))) throw new Fail("用户名只能修改一次");
            for (J x : r.b.users.values()) if (x != u && x.s("pplAli").equals(ali)) throw new Fail("该用户名已存在");
            u.with("pplAli", ali, "updateFlag", "1");
            return Backend.okMsg("修改成功", "");
        });
        b.on("/diabetes/app/patient/updatePatient", true, r -> {
            J u = r.user;
            for (String k : new String[]{"province", "detailAddr", "hosCod", "provinceCode", "city", "district", "street"}) u.put(k, r.s(k));
            u.with("aid", r.s("district"), "hosNam", hospitalName(hospitals, r.s("hosCod")));
            return Backend.okMsg("修改成功", "");
        });
        b.on("/diabetes/app/patient/patientSelfCenter", true, r -> {
            J u = r.user, copy = u.copy("hosCode", u.s("hosCod"));
            copy.remove("pplPsw");
            List<J> screens = r.b.recs(u, "screen");
            copy.put("scrCon", screens.isEmpty() ? "未筛查" : screens.get(screens.size() - 1).s("diaSli"));
            return copy;
        });
        b.on("/diabetes/app/nologin/area/getProv", false, r -> level(areas, ""));
        b.on("/diabetes/app/nologin/area/getCityOrArea", false, r -> {
            J node = find(areas, r.s("pregionCode"));
            if (node == null) throw new Fail("未找到下级区域");
            return level(node.l("children"), node.s("regionCode"));
        });
        b.on("/diabetes/app/nologin/area/getHospitalListByAreaCode", false, r -> {
            String code = Backend.require(r, "areaCode", "请先选择省市区");
            List<J> out = new ArrayList<>();
            for (J h : hospitals) if (h.s("areaCode").startsWith(code) || code.startsWith(h.s("areaCode"))) out.add(h);
            return Backend.okMsg(out.isEmpty() ? "该区域暂无医院" : "请选择医院", out);
        });
    }

    static J login(Req r, J u) {
        String token = r.b.newToken(u);
        J info = new J();
        for (String k : new String[]{"pplIdn", "pplNam", "pplAli", "pplMob", "pplSex", "pplBir", "province", "detailAddr", "aid",
                "hosNam", "updateFlag"}) info.put(k, u.s(k));
        return Backend.okMsg("登录成功", new J().with("userInfo", info.with("hosCode", u.s("hosCod"), "tknVal", token, "token", token)));
    }

    static J byMobile(Backend b, String mob) {
        for (J x : b.users.values()) if (x.s("pplMob").equals(mob)) return x;
        return null;
    }

    static String hospitalName(List<J> hospitals, String hosCod) {
        for (J h : hospitals) if (h.s("hosCod").equals(hosCod)) return h.s("hosNam");
        return "";
    }

    /** The user's hospital (its doctor, by bare name, signs the guidance messages; the app adds "医生"). */
    static J hospital(Backend b, J user) {
        for (J h : b.hospitals) if (h.s("hosCod").equals(user.s("hosCod"))) return h;
        return new J().with("docNam", "全科", "hosNam", "");
    }

    static J find(List<J> nodes, String code) {
        for (J n : nodes) {
            if (n.s("regionCode").equals(code)) return n;
            J f = find(n.l("children"), code);
            if (f != null) return f;
        }
        return null;
    }

    /** One level of the area tree in the app's Address shape. */
    static List<J> level(List<J> nodes, String parent) {
        List<J> out = new ArrayList<>();
        for (J n : nodes)
            out.add(new J().with("id", n.s("regionCode"), "regionCode", n.s("regionCode"), "name", n.s("name"),
                    "pregionCode", parent, "pid", parent));
        return out;
    }
}
