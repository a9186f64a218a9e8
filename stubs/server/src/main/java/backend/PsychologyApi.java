/*
 * Part of the backend replacement for the app's server (which can't be had): the psychology tests,
 * 4 depression and 5 anxiety self-assessment, with their items in data/psychology.json.
 *
 * Scoring rule: each item has four choices marked 1 to 4 by how often it applies (reversed for the
 * positively worded items, marked 4 to 1); the app sends the chosen mark. The score is the sum of
 * the marks x 100 / (4 x number of items), rounded, so 25 to 100. Below 50 is normal, 50-59 mild,
 * 60-69 moderate, 70 and above severe; each band has its explanation and interventions. Every item
 * must be answered with a valid mark.
 */
package backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Fail;

final class PsychologyApi {
    private PsychologyApi() {}

    static void register(Backend b) throws IOException {
        J data = b.load("psychology.json");
        J types = (J) data.get("types");
        List<?> choices = data.raw("choices");
        b.on("/diabetes/app/psychology/selectPsychologyList", true, r -> {
            List<J> out = new ArrayList<>();
            for (String t : types.keySet()) {
                J last = null;
                for (J p : r.b.recs(r.user, "psy")) if (p.s("type").equals(t)) last = p;
                out.add(new J().with("type", Double.parseDouble(t), "typeName", ((J) types.get(t)).s("typeName"), "pplIdn", r.user.s("pplIdn"),
                        "id", last == null ? "" : last.s("id"), "result", last == null ? "" : last.s("result"),
                        "score", last == null ? "" : last.s("value"), "evaluationTime", last == null ? "" : last.s("evaluationTime"),
                        "flag", last == null ? "0" : "1"));
            }
            return out;
        });
        b.on("/diabetes/app/psychology/getSubject", true, r -> {
            List<J> out = new ArrayList<>();
            List<J> items = items(types, r.s("type"));
            for (int i = 0; i < items.size(); i++) {
                int qid = id(r.s("type"), i);
                List<J> cs = new ArrayList<>();
                for (int c = 0; c < choices.size(); c++)
                    cs.add(new J().with("id", qid * 10 + c, "questionId", qid, "chioce", "ABCD".charAt(c) + "、" + choices.get(c),
                            "mark", String.valueOf(mark(items.get(i), c)), "isSelected", "0"));
                out.add(new J().with("id", qid, "type", Integer.parseInt(r.s("type")), "question", items.get(i).s("text"),
                        "sign", i + 1, "flag", 0, "tip", "", "chioceList", cs));
            }
            return out;
        });
        b.on("/diabetes/app/psychology/submitPsychology", true, r -> {
            List<?> answers = r.p.raw("userAnswer");
            if (answers == null || answers.isEmpty()) throw new Fail("请完成全部题目");
            String type = ((J) answers.get(0)).s("type");
            List<J> items = items(types, type);
            Map<Integer, Integer> marks = new HashMap<>();
            for (Object o : answers) {
                J a = (J) o;
                int mark = a.i("userAnswer", 0);
                if (mark < 1 || mark > 4) throw new Fail("答案无效");
                marks.put(a.i("questionId", 0), mark);
            }
            int sum = 0;
            for (int i = 0; i < items.size(); i++) {
                Integer m = marks.get(id(type, i));
                if (m == null) throw new Fail("请完成第" + (i + 1) + "题");
                sum += m;
            }
            int score = Math.round(sum * 100f / (4 * items.size()));
            J level = null;
            for (J l : data.l("levels")) if (score >= l.i("min", 0)) level = l;
            String word = ((J) types.get(type)).s("word");
            List<J> intervene = new ArrayList<>();
            for (Object x : level.raw("intervene")) intervene.add(new J().with("title", ((List<?>) x).get(0), "detail", ((List<?>) x).get(1)));
            J res = new J().with("id", r.b.id("Y"), "type", type, "typeName", ((J) types.get(type)).s("typeName"), "pplIdn", r.user.s("pplIdn"),
                    "value", String.valueOf(score), "result", level.s("result").replace("{w}", word),
                    "resultExplain", level.s("explain").replace("{w}", word), "interveneList", intervene, "evaluationTime", Backend.now());
            r.b.recs(r.user, "psy").add(res);
            return Backend.okMsg("提交成功", res);
        });
        b.on("/diabetes/app/psychology/viewPsychology", true, r -> {
            for (J p : r.b.recs(r.user, "psy")) if (p.s("id").equals(r.s("id"))) return p;
            throw new Fail("未找到测评结果");
        });
    }

    static List<J> items(J types, String type) {
        J t = (J) types.get(type);
        if (t == null) throw new Fail("未知的测评类型");
        List<J> out = new ArrayList<>();
        for (Object x : t.raw("items")) out.add(new J().with("text", ((List<?>) x).get(0), "reverse", ((List<?>) x).get(1)));
        return out;
    }

    static int id(String type, int index) { return Integer.parseInt(type) * 100 + index + 1; }

    static int mark(J item, int choice) { return "1".equals(item.s("reverse")) ? 4 - choice : choice + 1; }
}
