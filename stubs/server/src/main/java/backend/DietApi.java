/*
 * Part of the backend replacement for the app's server (which can't be had): diet. The food
 * catalogue (data/foods.json: categories with energy and nutrients per 100 g; the exchange portion
 * "equivalent" is the weight giving 90 kcal), hot foods by clicks, the fuzzy name search, diet
 * records (kcal = energy per 100 g x weight / 100), the day's record against the target, the
 * history by day and the recommended six-meal plan. Records saved for a daily task (a taskId sent)
 * clock that task in: the answer is "1", else "".
 *
 * Diet target: ideal weight (height cm - 105) x kcal per kg by activity level (1 bed rest, 2 light,
 * 3 moderate, 4 heavy work) and build: BMI < 18.5: 25/35/40/45, BMI 18.5-24: 20/30/35/40, BMI >= 24:
 * 15/25/30/35. The day's target is split breakfast 30 %, lunch 40 %, dinner 30 %; the plan gives
 * 25/5/35/5/25/5 % to breakfast, snack, lunch, snack, dinner, snack, chosen from the catalogue by day.
 */
package backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import backend.Backend.Fail;
import backend.Backend.Req;

final class DietApi {
    private DietApi() {}

    static final String[] MEALS = {"", "早餐", "午餐", "晚餐"};
    static final String[] SLOTS = {"", "早餐", "早加餐", "午餐", "午加餐", "晚餐", "晚加餐"};
    static final double[] SLOT_SHARE = {0, 0.25, 0.05, 0.35, 0.05, 0.25, 0.05};
    static final int[][] SLOT_CATEGORIES = {{}, {0, 2}, {4}, {0, 1, 3}, {4}, {0, 1, 3}, {2}};
    static final int[][] FACTOR = {{25, 35, 40, 45}, {20, 30, 35, 40}, {15, 25, 30, 35}};

    static void register(Backend b) throws IOException {
        J data = b.load("foods.json");
        List<J> categories = data.l("categories");
        b.foods = new ArrayList<>();
        for (J c : categories) {
            List<J> foods = Backend.rows(data.raw("fields"), c.raw("foods"));
            for (J f : foods) f.with("parentId", c.s("dietId"), "sortOne", c.s("name"), "imgPath", "",
                    "equivalent", String.valueOf(Math.round(9000 / f.d("energy"))));
            c.put("foods", foods);
            b.foods.addAll(foods);
        }
        b.on("/diabetes/app/nologin/diet/selectDietList", false, r -> {
            List<J> out = new ArrayList<>();
            for (J c : categories) out.add(new J().with("dietId", c.s("dietId"), "name", c.s("name"), "childList", c.l("foods")));
            return out;
        });
        b.on("/diabetes/app/nologin/diet/selectHotSearch", false, r -> {
            List<J> all = new ArrayList<>(r.b.foods);
            all.sort(Comparator.comparingInt((J f) -> f.i("clicks", 0)).reversed());
            return new ArrayList<>(all.subList(0, Math.min(8, all.size())));
        });
        b.on("/diabetes/app/nologin/diet/fuzzyMatchByName", false, r -> {
            String q = Backend.require(r, "searchName", "请输入食物名称");
            List<J> out = new ArrayList<>();
            for (J f : r.b.foods) if (like(f.s("name"), q)) out.add(f);
            return out;
        });
        b.on("/diabetes/app/nologin/diet/selectDietDetail", false, r -> {
            J f = food(r.b, r.s("dietId"));
            if (f == null) throw new Fail("未找到该食物");
            f.put("clicks", f.i("clicks", 0) + 1);
            return f;
        });
        b.on("/diabetes/app/record/diet/insertList", false, r -> {
            List<?> list = r.p.raw("list");
            if (list == null || list.isEmpty()) throw new Fail("请选择食物");
            List<J[]> add = new ArrayList<>();
            for (Object o : list) {
                J in = (J) o, u = r.b.users.get(in.s("pplIdn")), f = food(r.b, in.s("dietId"));
                if (u == null) throw new Fail("用户不存在");
                double wei = in.d("dietWei");
                if (!(wei > 0)) throw new Fail("请选择食物重量");
                if (J.parseInt(in.s("dietTime"), 0) < 1) throw new Fail("请选择餐次");
                double kcal = f == null ? in.d("kcal") : f.d("energy") * wei / 100;
                if (f != null) f.put("clicks", f.i("clicks", 0) + 1);
                add.add(new J[]{u, in.copy("recordId", r.b.id("R"), "dietName", f == null ? in.s("dietName") : f.s("name"),
                        "kcal", Backend.f1(Double.isNaN(kcal) ? 0 : kcal), "craTim", Backend.now(), "seq", ++r.b.seq)});
            }
            for (J[] a : add) r.b.recs(a[0], "diet").add(a[1]);
            return Backend.okMsg("保存成功", ((J) list.get(0)).s("taskId").isEmpty() ? "" : "1");
        });
        b.on("/diabetes/app/record/diet/deleteRecordDiet", false, r -> {
            for (J u : r.b.users.values())
                for (J d : r.b.recs(u, "diet"))
                    if (d.s("recordId").equals(r.s("recordId"))) {
                        r.b.recs(u, "diet").remove(d);
                        return Backend.okMsg("删除成功", "");
                    }
            throw new Fail("记录不存在");
        });
        b.on("/diabetes/app/record/diet/scientificDiet", false, r -> {
            J u = r.me();
            double goal = u.d("dietGoal"), eaten = 0;
            List<J> meals = new ArrayList<>();
            for (int m = 1; m <= 3; m++) {
                List<J> items = new ArrayList<>();
                double sum = 0;
                for (J d : today(r.b, u)) if (J.parseInt(d.s("dietTime"), 0) == m) { items.add(0, d); sum += d.d("kcal"); }
                eaten += sum;
                meals.add(new J().with("dietTime", String.valueOf(m), "currentTime", Backend.today(), "pplIdn", u.s("pplIdn"),
                        "recomKcal", Double.isNaN(goal) ? "0" : String.valueOf(Math.round(goal * (m == 2 ? 0.4 : 0.3))),
                        "totalKcal", Backend.f1(sum), "list", items));
            }
            boolean set = !Double.isNaN(goal);
            return new J().with("isRecord", set ? "1" : "0", "dailyIntake", set ? u.s("dietGoal") : "0",
                    "currentDayKcal", Backend.f1(eaten), "surplus", Backend.f1(set ? goal - eaten : 0), "currentList", meals);
        });
        b.on("/diabetes/app/diet/goal/calculateDietGoal", false, r -> {
            J u = r.me();
            double h = r.p.d("diaHei"), w = r.p.d("diaWei");
            int level = J.parseInt(r.s("disPhy"), 0);
            if (!(h > 105)) throw new Fail("身高不能为空");
            if (!(w > 0)) throw new Fail("体重不能为空");
            if (level < 1 || level > 4) throw new Fail("体力活动分级不能为空");
            String goal = String.valueOf(goal(h, w, level));
            u.with("dietGoal", goal, "diaHei", r.s("diaHei"), "diaWei", r.s("diaWei"), "disPhy", r.s("disPhy"));
            return Backend.okMsg("保存成功", goal);
        });
        b.on("/diabetes/app/record/diet/getHisDietList", false, r -> {
            List<J> out = new ArrayList<>();
            J day = null;
            for (J d : Backend.between(r.b.recs(r.me(), "diet"), "", "")) {
                String date = Backend.day(d.s("craTim"));
                if (day == null || !day.s("date").equals(date)) {
                    day = new J().with("date", date, "month", date.substring(0, 4) + "年" + date.substring(5, 7) + "月",
                            "day", date.substring(5, 7) + "月" + date.substring(8) + "日");
                    out.add(day);
                }
                day.l("list").add(d);
            }
            return out;
        });
        b.on("/diabetes/app/patient/selectDayDietPlan", true, r -> plan(r, categories));
    }

    static long goal(double h, double w, int level) {
        double bmi = w / (h / 100 * h / 100);
        return Math.round((h - 105) * FACTOR[bmi < 18.5 ? 0 : bmi < 24 ? 1 : 2][level - 1]);
    }

    /** The day's target: the one the user saved, else from the latest height and weight at light activity. */
    static double target(Backend b, J u) {
        if (!u.s("dietGoal").isEmpty()) return u.d("dietGoal");
        J w = MeasureApi.latest(b, u, "weight");
        double h = Backend.num(w.isEmpty() ? u.s("diaHei") : w.s("diaHei")), kg = Backend.num(w.isEmpty() ? u.s("diaWei") : w.s("diaWei"));
        return h > 105 && kg > 0 ? goal(h, kg, 2) : Double.NaN;
    }

    static List<J> plan(Req r, List<J> categories) {
        double goal = target(r.b, r.user);
        if (Double.isNaN(goal)) throw new Fail("请先计算每日饮食目标");
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        String week = "星期" + "日一二三四五六".charAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
        List<J> out = new ArrayList<>();
        for (int slot = 1; slot <= 6; slot++)
            for (int c : SLOT_CATEGORIES[slot]) {
                List<J> foods = categories.get(c).l("foods");
                J f = foods.get((day + slot) % foods.size());
                double kcal = goal * SLOT_SHARE[slot] / SLOT_CATEGORIES[slot].length;
                long grams = Math.max(5, Math.round(kcal / f.d("energy") * 100 / 5) * 5);
                out.add(new J().with("nonCod", String.valueOf(slot), "nonNam", SLOTS[slot], "recCod", f.s("dietId"), "recFod", f.s("name"),
                        "recSpc", grams + "克", "recCal", Backend.f1(f.d("energy") * grams / 100), "recWek", week));
            }
        return out;
    }

    static String meal(String dietTime) {
        int m = J.parseInt(dietTime, 0);
        return m >= 1 && m <= 3 ? MEALS[m] : "加餐";
    }

    static List<J> today(Backend b, J u) {
        List<J> out = new ArrayList<>();
        for (J d : b.recs(u, "diet")) if (Backend.day(d.s("craTim")).equals(Backend.today())) out.add(d);
        return out;
    }

    static J food(Backend b, String id) {
        for (J f : b.foods) if (f.s("dietId").equals(id)) return f;
        return null;
    }

    /** The name holds the query, or all its characters in order ("西花" matches 西兰花). */
    static boolean like(String name, String q) {
        int i = 0;
        for (char c : name.toCharArray()) if (i < q.length() && c == q.charAt(i)) i++;
        return i == q.length();
    }
}
