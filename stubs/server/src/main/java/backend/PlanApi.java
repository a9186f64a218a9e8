/*
 * Part of the backend replacement for the app's server (which can't be had): the health plan, the
 * plan calendar, reminders (task clocks) and medicine reminders.
 *
 * The plan follows the latest screening's management level (manSli 1 high risk, 2 pre-diabetes,
 * 3 diabetes): glucose targets fasting 4.4-7.0 / post-meal 4.4-10.0 mmol/L at level 3, else
 * 4.4-6.1 / 4.4-7.8; pressure 90-130/60-80 mmHg at level 3, else 90-140/60-90; target weight
 * (height - 80) x 0.7 for men, (height - 70) x 0.6 for women, and the excess over it to lose;
 * monitoring fasting daily / twice a week / monthly and post-meal daily / weekly / every 3 months
 * for levels 3 / 2 / 1; sport is advised against while the latest fasting glucose is 16.7 or more
 * or below 3.9; low-intensity sports at level 3 or from age 60, else moderate ones; the energy
 * target is DietApi's. The calendar day shows today's values of each plan item and the month's
 * glucose readings with their warning flags.
 */
package backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Backend.Fail;
import backend.Backend.Req;

final class PlanApi {
    private PlanApi() {}

    static void register(Backend b) throws IOException {
        List<J> sports = b.load("sports.json").l("list");
        b.on("/diabetes/app/patient/selectDayPlan", true, r -> {
            J u = r.user, scr = plan(r.b, u, false);
            List<J> ps = new ArrayList<>(), po = new ArrayList<>();
            for (J g : Backend.between(r.b.recs(u, "glucose"), r.s("sTime"), r.s("eTime"))) ps.add(g.copy());
            if (scr != null) {
                J fst = new J(), pst = new J();
                for (J g : Backend.between(r.b.recs(u, "glucose"), Backend.today(), Backend.today())) {
                    if (fst.isEmpty() && !g.s("bldFst").isEmpty()) fst = g;
                    if (pst.isEmpty() && !g.s("bldPst").isEmpty()) pst = g;
                }
                J bp = MeasureApi.todays(r.b, u, "pressure"), w = MeasureApi.latest(r.b, u, "weight");
                J sp = MeasureApi.todays(r.b, u, "sport"), med = MeasureApi.todays(r.b, u, "medicine");
                double kcal = 0;
                for (J d : DietApi.today(r.b, u)) kcal += d.d("kcal");
                int q = 0;
                for (int t = 4; t >= 1; t--) if (QuestionApi.lastFilled(r.b, u, t).isEmpty()) q = t;
                if (q == 0) q = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % 4 + 1;
                String hei = MeasureApi.height(r.b, u), name = QuestionApi.name(r.b, q);
                po.add(task(scr, "1", "血糖").with("bldFst", fst.s("bldFst"), "bldPst", pst.s("bldPst")));
                po.add(task(scr, "2", "血压").with("bldSys", bp.s("bldSys"), "bldDia", bp.s("bldDia")));
                po.add(task(scr, "3", "身高体重").with("diaHei", hei, "diaWei", w.isEmpty() ? u.s("diaWei") : w.s("diaWei"), "diaBmi", w.s("diaBmi")));
                po.add(task(scr, "8", "饮食").with("currentDayKcal", Backend.f1(kcal)));
                po.add(task(scr, "4", "运动").with("sportName", sp.s("sptNam"), "sportTime", sp.s("sptMin")));
                po.add(task(scr, "5", "用药").with("medicineName", med.s("medNam"), "medicineSpc", med.s("medSpc")));
                po.add(task(scr, "7", name).with("tskTyp", String.valueOf(q), "tasDes", "请完成《" + name + "》"));
                po.add(task(scr, "6", "按时随访").with("tskTyp", "1", "diaHei", hei));
            }
            return new J().with("poList", po, "psList", ps);
        });
        b.on("/diabetes/app/patient/queryHealthPlan", true, r -> {
            J scr = plan(r.b, r.user, true);
            double goal = DietApi.target(r.b, r.user);
            return new J().with("name", r.user.s("pplNam"), "dietPlan", Double.isNaN(goal) ? "" : String.valueOf(Math.round(goal)),
                    "healthPlan", new J().with("daiSli", scr.s("diaSli"), "diaTyp", scr.s("diaSli"), "manSli", scr.s("manSli"),
                            "diaHei", scr.s("diaHei"), "diaWei", scr.s("diaWei"), "diaBmi", scr.s("diaBmi")));
        });
        b.on("/diabetes/api/tidings/queryHealthPlanJudge", false, r -> judge(r, sports));
        for (String op : new String[]{"add", "update", "delete"})
            b.on("/diabetes/app/patient/" + op + "TaskClock", true, r -> {
                List<J> clocks = r.b.recs(r.user, "clock");
                J c = find(clocks, r.s("cloCod"));
                if (op.equals("add")) clocks.add(c = new J().with("cloCod", r.b.id("C"), "pplIdn", r.user.s("pplIdn"), "tskTyp", r.s("tskTyp"),
                        "tskFlg", "1", "creator", r.user.s("pplNam"), "craTim", Backend.now(), "seq", ++r.b.seq));
                else if (c == null) throw new Fail("提醒不存在");
                if (op.equals("delete")) clocks.remove(c);
                else c.with("tskNam", r.s("tskNam"), "tskTim", Backend.require(r, "tskTim", "请选择时间"), "tskWek", r.s("tskWek"), "updTim", Backend.now());
                return Backend.okMsg(op.equals("delete") ? "删除成功" : "保存成功", "");
            });
        b.on("/diabetes/app/patient/selectTaskClock", true, r -> {
            List<J> out = new ArrayList<>();
            for (J c : r.b.recs(r.user, "clock")) if (r.s("tskTyp").isEmpty() || r.s("tskTyp").equals(c.s("tskTyp"))) out.add(0, c);
            return Backend.page(out, r.s("pageNo"), r.s("pageSize"));
        });
        b.on("/diabetes/api/tidings/queryPTaskCpdList", false, r -> r.b.recs(r.me(), "cpd"));
        b.on("/diabetes/api/tidings/addPTaskCpd", false, r -> {
            List<J> cpds = r.b.recs(r.me(), "cpd");
            String med = Backend.require(r, "medNam", "请输入药品名称");
            for (J c : cpds) if (c.s("medNam").equals(med)) throw new Fail("该药品的提醒已存在");
            J c = new J().with("cloCod", r.b.id("Y"), "pplIdn", r.s("pplIdn"), "medNam", med, "tskNam", med, "tskTyp", "6", "tskFlg", "1",
                    "craTim", Backend.now());
            cpds.add(cpd(r, c));
            return Backend.okMsg("添加成功", c.s("cloCod"));
        });
        b.on("/diabetes/api/tidings/updatePTaskCpd", false, r -> {
            J c = find(r.b.recs(r.me(), "cpd"), r.s("cloCod"));
            if (c == null) throw new Fail("提醒不存在");
            cpd(r, c).with("medNam", Backend.require(r, "medNam", "请输入药品名称"), "updTim", Backend.now());
            return Backend.okMsg("保存成功", c.s("cloCod"));
        });
        b.on("/diabetes/api/tidings/queryPTaskCpd", false, r -> {
            List<J> cpds = r.b.recs(r.me(), "cpd");
            J c = find(cpds, r.s("cloCod"));
            for (J x : cpds) if (c == null && x.s("medNam").equals(r.s("medNam"))) c = x;
            if (c == null) throw new Fail("提醒不存在");
            List<J> times = new ArrayList<>();
            for (String t : c.s("tskTim").split(";")) if (!t.isEmpty()) times.add(new J().with("csZw", "第" + (times.size() + 1) + "次", "tskTim", t));
            return c.copy("pTaskTime", times);
        });
        b.on("/diabetes/api/tidings/deletePTaskCpd", false, r -> {
            List<J> cpds = r.b.recs(r.me(), "cpd");
            for (J c : cpds) if (c.s("medNam").equals(r.s("medNam"))) { cpds.remove(c); return Backend.okMsg("删除成功", c.s("cloCod")); }
            throw new Fail("提醒不存在");
        });
    }

    /** The latest screening when it calls for a plan (level 1-3, still valid); else null, or a failure when required. */
    static J plan(Backend b, J u, boolean required) {
        J scr = ScreenApi.latest(b, u);
        if (scr != null && scr.i("manSli", 0) > 0 && !ScreenApi.expired(scr)) return scr;
        if (required) throw new Fail(scr == null ? "您还未进行风险筛查" : "您当前没有健康计划");
        return null;
    }

    static J task(J scr, String typ, String name) {
        return new J().with("tasTyp", typ, "tskNam", name, "plaCod", scr.s("diaCod"), "tasSco", "10", "tasMsg", "");
    }

    static J find(List<J> list, String cod) {
        for (J c : list) if (!cod.isEmpty() && c.s("cloCod").equals(cod)) return c;
        return null;
    }

    static J cpd(Req r, J c) {
        String tim = Backend.require(r, "tskTim", "请添加服药时间");
        if (tim.split(";").length > 10) throw new Fail("最多只能添加10条");
        return c.with("tskTim", tim, "tskWek", r.s("tskWek"), "machineCode", r.s("machineCode"));
    }

    static J judge(Req r, List<J> sports) {
        J u = r.me(), scr = plan(r.b, u, true);
        int level = scr.i("manSli", 1);
        boolean dm = level == 3, man = !"女".equals(u.s("pplSex"));
        double h = Backend.num(scr.s("diaHei")), w = Backend.num(MeasureApi.latest(r.b, u, "weight").s("diaWei"));
        if (Double.isNaN(w)) w = Backend.num(scr.s("diaWei"));
        double tar = man ? (h - 80) * 0.7 : (h - 70) * 0.6;
        int age = Calendar.getInstance().get(Calendar.YEAR) - J.parseInt(u.s("pplBir").length() >= 4 ? u.s("pplBir").substring(0, 4) : "", 1970);
        double fst = Backend.num(MeasureApi.latest(r.b, u, "glucose").s("bldFst"));
        String sportLevel = dm || age >= 60 ? "1" : "2";
        StringBuilder names = new StringBuilder();
        for (J lv : sports)
            if (lv.s("sportLevel").equals(sportLevel))
                for (J s : lv.l("dataList")) names.append(names.length() > 0 ? "," : "").append(s.s("sptNam"));
        double energy = DietApi.target(r.b, u);
        List<J> checks = new ArrayList<>();
        String[][] items = dm ? new String[][]{{"糖化血红蛋白", "每3个月1次"}, {"眼底检查", "每年1次"}, {"尿微量白蛋白", "每年1次"}, {"足部检查", "每年1次"}}
                : new String[][]{{"空腹血糖复查", "每6个月1次"}, {"口服葡萄糖耐量试验", "每年1次"}, {"血脂检查", "每年1次"}};
        for (String[] it : items) checks.add(new J().with("screenName", it[0], "screenFreq", it[1]));
        String[] fstFreq = {"", "每月1次", "每周2次", "每天1次"}, pstFreq = {"", "每3个月1次", "每周1次", "每天1次"};
        return new J().with("pplIdn", u.s("pplIdn"), "pplSex", u.s("pplSex"), "manSli", scr.s("manSli"), "plaCod", scr.s("diaCod"),
                "plaNam", scr.s("diaSli") + "管理计划", "diaHei", scr.s("diaHei"), "diaBmi", scr.s("diaBmi"), "status", "1",
                "stime", scr.s("diaDat"), "etime", ScreenApi.validUntil(scr), "craTim", scr.s("craTim"),
                "docNam", AccountApi.hospital(r.b, u).s("docNam"),
                "minBldFst", 4.4, "maxBldFst", dm ? 7.0 : 6.1, "minBldPst", 4.4, "maxBldPst", dm ? 10.0 : 7.8,
                "minBldSys", 90, "maxBldSys", dm ? 130 : 140, "minBldDia", 60, "maxBldDia", dm ? 80 : 90,
                "tarWei", h > 0 ? Backend.f1(tar) : "", "jztz", h > 0 && w > 0 ? Backend.f1(Math.max(0, w - tar)) : "0",
                "kfxtpl", fstFreq[level], "chxtpl", pstFreq[level], "xypl", dm ? "每周2次" : "每月1次", "tzpl", "每周1次",
                "isSport", fst >= 16.7 || fst < 3.9 ? "0" : "1", "ydpl", "每周5次", "sportNum", "5", "ydsj", "每次30分钟",
                "ydxl", (170 - age) + "次/分", "lowSportCodes", names.toString(), "sportAdv", "运动前后监测血糖，随身携带糖果，避免空腹运动。",
                "tarEnergy", Double.isNaN(energy) ? "" : String.valueOf(Math.round(energy)),
                "dietAdv", dm ? "控制总热量，定时定量，主食粗细搭配，少吃甜食和油炸食品。" : "控制总热量，多吃蔬菜和粗粮，少油少盐，限制饮酒。",
                "htalthplantwo", checks);
    }
}
