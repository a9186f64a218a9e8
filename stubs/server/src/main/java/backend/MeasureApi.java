/*
 * Part of the backend replacement for the app's server (which can't be had): the self measurements.
 * Blood sugar, pressure, weight, sport and medication are stored per user and listed back by the
 * history queries (date range, newest first, paged). Sport types come from data/sports.json;
 * today's sport is the catalogue's sport for the day of the year.
 *
 * Glucose bands (the same as the app's warning screen): fasting normal 4.4 to below 6.1, any other
 * time 4.4 to below 7.8; below 4.4 is low (waiFlg "2"), at or above the top is high (waiFlg "1"),
 * else normal ("0"). Pressure is high at 140/90 or above, low below 90/60. The analysis counts the
 * readings in the range by band, gives the normal rate, the share of other users with readings in
 * the range whose normal rate is lower (beyFri), and min / average / max of fasting and other readings.
 */
package backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import backend.Backend.Fail;

final class MeasureApi {
    private MeasureApi() {}

    static void register(Backend b) throws IOException {
        List<J> sports = b.load("sports.json").l("list");
        add(b, "addSelfGlucose", "glucose", r -> {
            double fst = Backend.num(r.s("bldFst")), pst = Backend.num(r.s("bldPst"));
            if (Double.isNaN(fst) && Double.isNaN(pst)) throw new Fail("血糖值不能为空");
            Backend.require(r, "tesTim", "请选择测量时段");
            String flag = glucoseFlag(Double.isNaN(fst) ? pst : fst, !Double.isNaN(fst));
            return new J().with("gluCod", r.b.id("G"), "waiFlg", flag, "bldWar", WARN[Integer.parseInt(flag)]);
        });
        add(b, "addSelfPressure", "pressure", r -> {
            double sys = Backend.num(r.s("bldSys")), dia = Backend.num(r.s("bldDia"));
            if (Double.isNaN(sys) || Double.isNaN(dia)) throw new Fail("请输入血压值");
            String flag = sys >= 140 || dia >= 90 ? "1" : sys < 90 || dia < 60 ? "2" : "0";
            return new J().with("preCod", r.b.id("P"), "waiFlg", flag, "bldWar", WARN[Integer.parseInt(flag)]);
        });
        add(b, "addSelfWeight", "weight", r -> {
            double hei = Backend.num(r.s("diaHei")), wei = Backend.num(r.s("diaWei"));
            if (Double.isNaN(wei) || wei <= 0) throw new Fail("请输入体重");
            if (Double.isNaN(hei) || hei <= 0) throw new Fail("请选择身高");
            r.user.put("diaHei", r.s("diaHei"));
            return new J().with("weiCod", r.b.id("W"), "diaBmi", Backend.f1(wei / (hei / 100 * hei / 100)));
        });
        add(b, "addSelfSports", "sport", r -> {
            Backend.require(r, "sptNam", "请选择运动类型");
            if (!(Backend.num(r.s("sptMin")) > 0)) throw new Fail("请输入运动时长");
            return new J().with("sptCod", r.b.id("S"));
        });
        add(b, "addSelfMedicine", "medicine", r -> new J().with("medCod", r.b.id("D"), "medNam", Backend.require(r, "medNam", "请输入药品名称")));
        for (String[] h : new String[][]{{"Glucose", "glucose"}, {"Pressure", "pressure"}, {"Weight", "weight"}, {"Sports", "sport"}, {"Medicine", "medicine"}})
            b.on("/diabetes/app/patient/selectSelf" + h[0], true, r ->
                    Backend.page(Backend.between(r.b.recs(r.user, h[1]), r.s("sTime"), r.s("eTime")), r.s("pageNo"), r.s("pageSize")));
        b.on("/diabetes/app/patient/selectSelfDiet", true, r -> {
            List<J> out = new ArrayList<>();
            for (J d : Backend.between(r.b.recs(r.user, "diet"), r.s("sTime"), r.s("eTime")))
                out.add(new J().with("fodNam", d.s("dietName"), "fodHea", d.s("kcal"), "fodWei", d.s("dietWei"), "tesDat", d.s("craTim"),
                        "nonNam", DietApi.meal(d.s("dietTime")), "recordId", d.s("recordId")));
            return Backend.page(out, r.s("pageNo"), r.s("pageSize"));
        });
        b.on("/diabetes/app/patient/glucoseAnalysis", true, r -> analysis(r.b, r.user, r.s("sTime"), r.s("eTime")));
        b.on("/diabetes/api/patient/getSportBaseList", false, r -> sports);
        b.on("/diabetes/api/patient/selectTodaySport", false, r -> {
            List<J> all = new ArrayList<>();
            for (J level : sports) all.addAll(level.l("dataList"));
            J s = all.get(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % all.size());
            return new J().with("sptNam", s.s("sptNam"), "sptMin", "30");
        });
    }

    static final String[] WARN = {"正常", "偏高", "偏低"};

    /** An add endpoint: stores what was sent plus what the check computed. */
    static void add(Backend b, String name, String kind, Backend.Handler check) {
        b.on("/diabetes/app/patient/" + name, true, r -> {
            if (Backend.day(r.s("tesDat")).length() < 10) throw new Fail("请选择测量时间");
            J rec = r.p.copy("pplIdn", r.user.s("pplIdn"), "craTim", Backend.now(), "seq", ++r.b.seq);
            rec.remove("token");
            rec.remove("currentAli");
            rec.merge((J) check.handle(r));
            r.b.recs(r.user, kind).add(rec);
            return Backend.okMsg("保存成功", "");
        });
    }

    static String glucoseFlag(double v, boolean fasting) {
        return v < 4.4 ? "2" : v >= (fasting ? 6.1 : 7.8) ? "1" : "0";
    }

    /** The latest height the user gave (weight records, screenings, diet target), or "". */
    static String height(Backend b, J u) {
        String h = u.s("diaHei");
        List<J> w = Backend.between(b.recs(u, "weight"), "", "");
        return w.isEmpty() ? h : w.get(0).s("diaHei");
    }

    static J analysis(Backend b, J u, String from, String to) {
        List<J> fst = new ArrayList<>(), pst = new ArrayList<>();
        int[] bands = new int[3];
        double[] f = {Double.MAX_VALUE, 0, -1, 0}, p = {Double.MAX_VALUE, 0, -1, 0};
        List<J> recs = Backend.between(b.recs(u, "glucose"), from, to);
        Collections.reverse(recs);
        for (J g : recs) {
            boolean fasting = !g.s("bldFst").isEmpty();
            double v = Backend.num(fasting ? g.s("bldFst") : g.s("bldPst"));
            double[] acc = fasting ? f : p;
            acc[0] = Math.min(acc[0], v); acc[1] += v; acc[2] = Math.max(acc[2], v); acc[3]++;
            bands[Integer.parseInt(g.s("waiFlg"))]++;
            (fasting ? fst : pst).add(new J().with("gluCod", g.s("gluCod"), "pplIdn", g.s("pplIdn"), "tesDat", g.s("tesDat"),
                    "tesTim", g.s("tesTim"), "bldFst", g.s("bldFst"), "bldPst", g.s("bldPst"), "waiFlg", g.s("waiFlg"), "bldWar", g.s("bldWar")));
        }
        int total = recs.size();
        double rate = normalRate(b, u, from, to);
        int others = 0, lower = 0;
        for (J o : b.users.values()) {
            double or = o == u ? -1 : normalRate(b, o, from, to);
            if (or >= 0) { others++; if (or < rate) lower++; }
        }
        J obj = new J().with("totGlu", String.valueOf(total), "lowGlu", String.valueOf(bands[2]), "norGlu", String.valueOf(bands[0]),
                "higGlu", String.valueOf(bands[1]), "pecGlu", total == 0 ? "0" : Backend.f1(rate * 100),
                "beyFri", others == 0 ? "0" : Backend.f1(100.0 * lower / others),
                "minFst", stat(f, 0), "aveFst", stat(f, 1), "hstFst", stat(f, 2), "minPst", stat(p, 0), "avePst", stat(p, 1), "hstPst", stat(p, 2));
        return new J().with("obj", obj, "fstList", fst, "pstList", pst);
    }

    /** The share of normal readings in the range, or -1 without readings. */
    static double normalRate(Backend b, J u, String from, String to) {
        List<J> recs = Backend.between(b.recs(u, "glucose"), from, to);
        int n = 0;
        for (J g : recs) if ("0".equals(g.s("waiFlg"))) n++;
        return recs.isEmpty() ? -1 : (double) n / recs.size();
    }

    static String stat(double[] acc, int which) {
        if (acc[3] == 0) return "--";
        return Backend.f1(which == 1 ? acc[1] / acc[3] : acc[which]);
    }

    /** Today's latest record of a kind, or an empty J. */
    static J todays(Backend b, J u, String kind) {
        for (J r : Backend.between(b.recs(u, kind), Backend.today(), Backend.today())) return r;
        return new J();
    }

    static J latest(Backend b, J u, String kind) {
        List<J> all = Backend.between(b.recs(u, kind), "", "");
        return all.isEmpty() ? new J() : all.get(0);
    }
}
