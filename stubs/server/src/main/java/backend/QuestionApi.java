/*
 * Part of the backend replacement for the app's server (which can't be had): questionnaires and
 * follow-up. Questionnaires 1 basic, 2 awareness, 3 knowledge are sent as answer lists
 * (submitQuestion) and read back per question with the key of data/questions.json (juge 1 right,
 * 2 wrong with the right answer as tip, 0 no key); questionnaire 4 (compliance) and any other sent
 * whole (addSelfQuestion) is listed back as it was sent. Self follow-ups are stored with a
 * satisfaction flag (remind "1" when fasting glucose is 4.4 to below 7.0 and there are no frequent
 * lows) and wdsflx "2" (the app's self follow-up, "1" being the doctor's); doctor follow-ups and
 * their medicines come from data/followups.json.
 */
package backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend.Fail;

final class QuestionApi {
    private QuestionApi() {}

    static void register(Backend b) throws IOException {
        J bank = b.questions = b.load("questions.json");
        J follow = b.load("followups.json");
        for (J rec : follow.l("records")) {
            J u = b.users.get(rec.s("pplIdn"));
            if (u != null) b.recs(u, "follow").add(rec.with("tesDat", rec.s("folTim"), "craTim", rec.s("folTim") + " 09:00:00"));
        }
        b.on("/diabetes/question/submitQuestion", true, r -> {
            List<?> answers = r.p.raw("userAnswer");
            if (answers == null || answers.isEmpty()) throw new Fail("请完成问卷");
            J sub = new J().with("craTim", Backend.now(), "seq", ++r.b.seq);
            for (Object o : answers) {
                J a = (J) o;
                sub.with("type", a.i("type", 0), "taskId", a.s("taskId"));
                sub.l("answers").add(new J().with("questionId", a.i("questionId", 0), "userAnswer", a.s("userAnswer")));
            }
            r.b.recs(r.user, "answers").add(sub);
            return Backend.okMsg("提交成功", "");
        });
        b.on("/diabetes/question/queryQuestion", true, r -> {
            int type = r.p.i("type", 0);
            J last = null;
            for (J s : r.b.recs(r.user, "answers")) if (s.i("type", 0) == type) last = s;
            List<J> out = new ArrayList<>();
            if (last == null) return out;
            for (J a : last.l("answers")) {
                String key = ((J) bank.get("answers")).s(a.s("questionId")), given = a.s("userAnswer");
                out.add(new J().with("questionId", a.i("questionId", 0), "userAnswer", given, "answer", key,
                        "juge", key.isEmpty() ? 0 : key.equals(given) ? 1 : 2, "tip", key.isEmpty() ? "" : "正确答案为：" + key.replace(",", "")));
            }
            return out;
        });
        b.on("/diabetes/app/patient/addSelfQuestion", true, r -> {
            J rec = r.p.copy("queCod", r.b.id("Q"), "pplIdn", r.user.s("pplIdn"), "craTim", Backend.now(), "seq", ++r.b.seq);
            rec.remove("token");
            rec.remove("currentAli");
            if (rec.s("queTyp").isEmpty()) rec.put("queTyp", "4");
            if (rec.s("queNam").isEmpty()) rec.put("queNam", name(r.b, rec.i("queTyp", 4)));
            r.b.recs(r.user, "question").add(rec);
            return Backend.okMsg("提交成功", "");
        });
        b.on("/diabetes/app/patient/selectSelfQuestion", true, r -> {
            List<J> out = new ArrayList<>();
            for (J q : Backend.between(r.b.recs(r.user, "question"), r.s("sTime"), r.s("eTime")))
                if (r.s("queCod").isEmpty() || r.s("queCod").equals(q.s("queCod")) || r.s("queCod").equals(q.s("queTyp"))) out.add(q);
            return Backend.page(out, r.s("pageNo"), r.s("pageSize"));
        });
        b.on("/diabetes/question/selectSelfQuestion", true, r -> {
            List<J> out = new ArrayList<>();
            for (int t = 1; t <= 9; t++) {
                String when = lastFilled(r.b, r.user, t);
                if (!when.isEmpty()) out.add(new J().with("type", t, "name", name(r.b, t), "craTim", when));
            }
            out.sort((x, y) -> y.s("craTim").compareTo(x.s("craTim")));
            return out;
        });
        b.on("/diabetes/app/patient/addSelfFollow", true, r -> {
            J rec = r.p.copy("folCod", r.b.id("F"), "pplIdn", r.user.s("pplIdn"), "wdsflx", "2", "folTim", Backend.today(),
                    "tesDat", Backend.today(), "craTim", Backend.now(), "seq", ++r.b.seq);
            rec.remove("token");
            rec.remove("currentAli");
            double fst = rec.d("bldFst");
            if (Double.isNaN(fst)) throw new Fail("请输入空腹血糖");
            rec.put("remind", fst >= 4.4 && fst < 7.0 && !"2".equals(rec.s("bldLow")) ? "1" : "0");
            r.b.recs(r.user, "follow").add(rec);
            return Backend.okMsg("提交成功", "");
        });
        b.on("/diabetes/app/patient/selectSelfFollow", true, r -> {
            List<J> out = new ArrayList<>();
            for (J f : Backend.between(r.b.recs(r.user, "follow"), r.s("sTime"), r.s("eTime")))
                if (r.s("folCod").isEmpty() || r.s("folCod").equals(f.s("folCod"))) out.add(f);
            return Backend.page(out, r.s("pageNo"), r.s("pageSize"));
        });
        b.on("/diabetes/api/tidings/queryMdocFList", false, r -> {
            List<J> out = new ArrayList<>();
            Object meds = ((Map<?, ?>) follow.get("medicines")).get(Backend.require(r, "folCod", "数据异常，请稍后重试"));
            if (meds != null) for (Object m : (List<?>) meds) out.add(((J) m).copy("folCod", r.s("folCod")));
            return out;
        });
    }

    static String name(Backend b, int type) {
        String n = ((J) b.questions.get("names")).s(String.valueOf(type));
        return n.isEmpty() ? "问卷" + type : n;
    }

    /** When the user last filled questionnaire type t (either way), or "". */
    static String lastFilled(Backend b, J u, int t) {
        String when = "";
        for (J s : b.recs(u, "answers")) if (s.i("type", 0) == t && s.s("craTim").compareTo(when) > 0) when = s.s("craTim");
        for (J q : b.recs(u, "question")) if (q.i("queTyp", 0) == t && q.s("craTim").compareTo(when) > 0) when = q.s("craTim");
        return when;
    }
}
