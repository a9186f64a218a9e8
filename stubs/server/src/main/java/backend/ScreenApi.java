/*
 * Part of the backend replacement for the app's server (which can't be had): diabetes risk
 * screening, its reports, the assessment list and the health path.
 *
 * The risk rule reads the answers of either form (the ten pages send the treatment answer as diaTre
 * and the waistline in diaPat; the single page sends diaTra and whether diabetes was diagnosed in
 * diaPat, and answers 1 yes / 0 no / 9 unknown):
 *  - 糖尿病 (manSli 3) when diagnosed (diaPat "1"), under treatment (diaTre "1", diaTra "1" diet and
 *    exercise or "2" drugs), or fasting glucose >= 7.0 or post-meal >= 11.1 mmol/L; it is 糖尿病并发症
 *    when a complication sign is answered too: blurred vision (disVis "1"), foamy urine (disUri "1")
 *    or a foot symptom (disFot naming any of 1-4);
 *  - else 糖尿病前期 (manSli 2) when fasting >= 6.1 or post-meal >= 7.8;
 *  - else 糖尿病高危 (manSli 1) with any risk factor: age 40 or more, BMI >= 24, waist >= 90 cm (men) /
 *    85 cm (women), family history (diaMed "1"), hypertension, dyslipidaemia or gestational diabetes
 *    (heaHis "1" or "2"), antihypertensive drugs (diaAnt "1"), bed rest or light work (disPhy "1" or
 *    "2"), or symptoms (diaSym "1" on the ten pages, naming any of 1-4 on the single page; disFre
 *    "1"; or a complication sign);
 *  - else 正常人群 (manSli 0).
 * BMI is the one sent, else weight / height². The advice (tasDec) names what was found. A
 * screening is valid for a year; it also becomes a report, a path node and the doctor's guidance.
 */
package backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Backend.Fail;
import backend.Backend.Req;

final class ScreenApi {
    private ScreenApi() {}

    static final String[] ADVICE = {"", "建议通过饮食控制和运动降低患病风险，定期检查血糖。",
            "建议严格控制饮食、坚持运动，每3到6个月复查血糖，关注血压血脂。", "请在医生指导下规范治疗，严格控制血糖、血压、血脂，定期随诊。"};

    static void register(Backend b) {
        b.on("/diabetes/app/patient/addScreen", true, ScreenApi::screen);
        b.on("/diabetes/app/patient/selectScreenReport", true, r -> {
            List<J> out = new ArrayList<>();
            for (J s : all(r.b, r.user)) if (r.s("diaCod").isEmpty() || r.s("diaCod").equals(s.s("diaCod"))) out.add(s.copy("tesDat", s.s("diaDat")));
            if (out.isEmpty()) throw new Fail("未找到筛查报告");
            return new J().with("prList", out);
        });
        b.on("/diabetes/app/patient/getAssessmentEeport", true, r -> {
            List<J> out = new ArrayList<>();
            for (J s : r.b.recs(r.user, "screen"))
                out.add(new J().with("typeName", "糖尿病风险筛查", "id", s.s("diaCod"), "diaCod", s.s("diaCod"), "result", s.s("diaSli"), "evaluationTime", s.s("craTim")));
            for (J p : r.b.recs(r.user, "psy"))
                out.add(new J().with("typeName", p.s("typeName"), "id", p.s("id"), "result", p.s("result"), "evaluationTime", p.s("evaluationTime")));
            out.sort((x, y) -> y.s("evaluationTime").compareTo(x.s("evaluationTime")));
            return out;
        });
        b.on("/diabetes/app/patient/selectPathTrace", true, r -> Backend.page(path(r.b, r.user), "", ""));
    }

    static J screen(Req r) {
        J u = r.user;
        double h = Backend.num(r.s("diaHei")), w = Backend.num(r.s("diaWei")), fst = Backend.num(r.s("bldFst")), pst = Backend.num(r.s("bldPst"));
        if (!(h > 0) || !(w > 0)) throw new Fail("请输入身高和体重");
        double bmi = Backend.num(r.s("diaBmi"));
        if (Double.isNaN(bmi)) bmi = w / (h / 100 * h / 100);
        List<String> found = new ArrayList<>();
        boolean diagnosed = "1".equals(r.s("diaPat")), treated = "1".equals(r.s("diaTre")) || r.s("diaTra").matches("[12]");
        boolean complication = "1".equals(r.s("disVis")) || "1".equals(r.s("disUri")) || r.s("disFot").matches(".*[1-4].*");
        int level;
        if (diagnosed || treated || fst >= 7.0 || pst >= 11.1) {
            level = 3;
            if (diagnosed) found.add("已确诊糖尿病");
            if (treated) found.add("正在接受治疗");
        } else level = fst >= 6.1 || pst >= 7.8 ? 2 : 0;
        if (fst >= 6.1) found.add("空腹血糖" + r.s("bldFst") + "mmol/L");
        if (pst >= 7.8) found.add("餐后血糖" + r.s("bldPst") + "mmol/L");
        String bir = u.s("pplBir").isEmpty() ? Backend.sexAndBirth(u.s("pplIdn"))[1] : u.s("pplBir");
        int age = Calendar.getInstance().get(Calendar.YEAR) - J.parseInt(bir.length() >= 4 ? bir.substring(0, 4) : "", 9999);
        double waist = Backend.num(r.s("diaPat"));
        boolean man = !"女".equals(u.s("pplSex"));
        if (age >= 40) found.add("年龄" + age + "岁");
        if (bmi >= 24) found.add("BMI " + Backend.f1(bmi));
        if (waist >= 30 && waist >= (man ? 90 : 85)) found.add("腰围" + r.s("diaPat") + "cm");
        if ("1".equals(r.s("diaMed"))) found.add("糖尿病家族史");
        if ("1".equals(r.s("heaHis")) || "2".equals(r.s("heaHis"))) found.add("高血压、血脂异常或妊娠糖尿病史");
        if ("1".equals(r.s("diaAnt"))) found.add("服用降压药");
        if ("1".equals(r.s("disPhy")) || "2".equals(r.s("disPhy"))) found.add("体力活动少");
        boolean tenPages = r.p.containsKey("diaTre");
        if ((tenPages ? "1".equals(r.s("diaSym")) : r.s("diaSym").matches(".*[1-4].*")) || "1".equals(r.s("disFre")) || complication) found.add(level == 3 && complication ? "并发症表现" : "有相关症状");
        if (level == 0 && !found.isEmpty()) level = 1;
        String sli = level == 3 ? (complication ? "糖尿病并发症" : "糖尿病") : level == 2 ? "糖尿病前期" : level == 1 ? "糖尿病高危" : "正常人群";
        J hos = AccountApi.hospital(r.b, u);
        J rec = r.p.copy("diaCod", r.b.id("D"), "pplIdn", u.s("pplIdn"), "diaDat", Backend.today(), "craTim", Backend.now(),
                "diaSli", sli, "diaTyp", sli, "manSli", String.valueOf(level), "diaBmi", Backend.f1(bmi),
                "tasDec", found.isEmpty() ? "" : "筛查发现：" + String.join("、", found) + "。" + ADVICE[level],
                "hosCod", u.s("hosCod"), "hosNam", hos.s("hosNam"), "docNam", hos.s("docNam"), "seq", ++r.b.seq);
        String flag = Double.isNaN(fst) ? Double.isNaN(pst) ? "" : MeasureApi.glucoseFlag(pst, false) : MeasureApi.glucoseFlag(fst, true);
        rec.with("waiFlg", flag, "bldWar", flag.isEmpty() ? "" : MeasureApi.WARN[Integer.parseInt(flag)]);
        rec.remove("token");
        rec.remove("currentAli");
        r.b.recs(u, "screen").add(rec);
        u.with("diaHei", r.s("diaHei"), "diaWei", r.s("diaWei"));
        HomeApi.guide(r.b, u, rec);
        J diagnosis = new J();
        for (String k : new String[]{"diaCod", "pplIdn", "diaDat", "diaSli", "diaTyp", "manSli", "tasDec", "craTim", "hosCod", "hosNam", "docNam"})
            diagnosis.put(k, rec.s(k));
        return Backend.okMsg("筛查完成", new J().with("diagnosis", diagnosis, "pSelfGlucose", new J().with("pplIdn", u.s("pplIdn"),
                "bldFst", r.s("bldFst"), "bldPst", r.s("bldPst"), "tesDat", rec.s("diaDat"), "tesTim", "筛查", "waiFlg", flag, "bldWar", rec.s("bldWar"))));
    }

    static List<J> all(Backend b, J u) {
        List<J> out = new ArrayList<>(b.recs(u, "screen"));
        out.sort((x, y) -> y.i("seq", 0) - x.i("seq", 0));
        return out;
    }

    static J latest(Backend b, J u) {
        List<J> all = all(b, u);
        return all.isEmpty() ? null : all.get(0);
    }

    static String validUntil(J scr) {
        return (Integer.parseInt(scr.s("diaDat").substring(0, 4)) + 1) + scr.s("diaDat").substring(4);
    }

    static boolean expired(J scr) { return validUntil(scr).compareTo(Backend.today()) < 0; }

    /** The health path: screenings, level changes, glucose warnings and the doctor's guidance, newest first. */
    static List<J> path(Backend b, J u) {
        List<J> nodes = new ArrayList<>();
        J prev = null;
        for (J s : b.recs(u, "screen")) {
            nodes.add(node("1", s.s("craTim"), "风险筛查").with("diaNam", s.s("diaSli"), "traCod", s.s("diaCod"), "bldFst", s.s("bldFst"),
                    "bldPst", s.s("bldPst"), "diaBmi", s.s("diaBmi"), "manSli", s.s("manSli"), "docNam", s.s("docNam")));
            if (prev != null && !prev.s("manSli").equals(s.s("manSli")))
                nodes.add(node("6", s.s("craTim"), "由" + prev.s("diaSli") + "调整为" + s.s("diaSli")).with("docNam", s.s("docNam")));
            prev = s;
        }
        if (prev != null && expired(prev)) nodes.add(node("2", validUntil(prev) + " 00:00:00", "筛查已失效，请重新筛查"));
        for (J g : b.recs(u, "glucose"))
            if (!"0".equals(g.s("waiFlg")))
                nodes.add(node("1".equals(g.s("waiFlg")) ? "3" : "10", g.s("tesDat"), g.s("tesTim") + "血糖" + g.s("bldFst") + g.s("bldPst") + "mmol/L")
                        .with("bldFst", g.s("bldFst"), "bldPst", g.s("bldPst")));
        for (J m : b.recs(u, "message"))
            nodes.add(node("7", m.s("craTim"), m.s("intDes")).with("intTyp", m.s("intTyp"), "docNam", m.s("docNam")));
        nodes.sort((x, y) -> y.s("craTim").compareTo(x.s("craTim")));
        return nodes;
    }

    static J node(String typ, String time, String name) {
        return new J().with("nodTyp", typ, "craTim", time, "nodNam", name, "intTyp", "", "folWay", "", "docNam", "", "dealFlag", "1");
    }
}
