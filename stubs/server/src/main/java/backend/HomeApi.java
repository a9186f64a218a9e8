/*
 * Part of the backend replacement for the app's server (which can't be had): the version check,
 * notices (data/notices.json), the screening count, the logged-in home page with its daily tasks,
 * and the message centre (unread count, message list, health guidance written after a screening).
 *
 * Daily tasks follow the management level (manSli) of the latest screening: level 1 gets fasting
 * glucose, weight, sport, meals, a questionnaire and the monthly report; level 2 adds post-meal
 * glucose and blood pressure; level 3 adds the diet plan, medication and follow-up. No screening or
 * level 0 gives no tasks. A task is done when a record of its kind was stored today (the diet plan:
 * when a diet target exists; follow-up: this month); the monthly report is never "done".
 */
package backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Backend.Req;

final class HomeApi {
    private HomeApi() {}

    static final String[][] TASKS = {{}, {"空腹血糖", "每天测量一次空腹血糖"}, {"餐后血糖", "餐后2小时测量血糖"},
            {"血压", "测量并记录血压"}, {"体重", "记录今天的体重"}, {"饮食计划", "查看今日推荐食谱"}, {"运动", "完成今日运动并记录"},
            {"正餐管理", "记录今天的三餐"}, {"用药", "按时服药并记录"}, {"随访", "每月完成一次自我随访"}, {"问卷", "完成今日问卷"},
            {"月度健康报告", "查看您的月度健康报告"}};
    static final int[][] LEVEL_TASKS = {{}, {1, 4, 6, 7, 10, 11}, {1, 2, 3, 4, 6, 7, 10, 11}, {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}};
    static final String[] KIND = {"", "glucose", "glucose", "pressure", "weight", "diet", "sport", "diet", "medicine", "follow", "", ""};

    static void register(Backend b) throws IOException {
        List<J> notices = b.load("notices.json").l("list");
        b.on("/diabetes/app/nologin/area/getSysVersion", false, r ->
                new J().with("versionNum", r.b.version, "platform", r.s("platform"), "apkUrl", r.base + Backend.APK_PATH));
        b.on("/diabetes/app/nologin/home/querySNoticeList", false, r -> notices(r, notices));
        b.on("/diabetes/app/nologin/home/queryScreenCount", false, r -> screened(r.b));
        b.on("/diabetes/app/patient/homePage", true, r -> {
            J u = r.user, scr = ScreenApi.latest(r.b, u);
            String typ = scr == null ? "1" : ScreenApi.expired(scr) ? "2" : "3";
            J page = new J().with("scrTyp", typ, "scrCon", scr == null ? "" : scr.s("diaSli"), "scrNum", String.valueOf(screened(r.b)));
            List<J> tasks = new ArrayList<>();
            if ("3".equals(typ)) {
                String date = Backend.today().replace("-", "");
                for (int code : LEVEL_TASKS[scr.i("manSli", 0)]) {
                    String id = "T" + date + "-" + code, qt = String.valueOf(questionType(r.b, u));
                    tasks.add(new J().with("taskId", id, "pplIdn", u.s("pplIdn"), "taskCode", String.valueOf(code),
                            "taskName", code == 10 ? QuestionApi.name(r.b, Integer.parseInt(qt) + 1) : TASKS[code][0],
                            "comment", TASKS[code][1], "doneFlag", done(r.b, u, code, id) ? "1" : "0", "url", "",
                            "questionType", code == 10 ? qt : ""));
                }
            }
            page.put("plaNum", tasks.size());
            return new J().with("homePage", page, "sNoticeList", notices(r, notices), "taskList", tasks, "diaHei", MeasureApi.height(r.b, u));
        });
        b.on("/diabetes/api/tidings/queryTidingsCount", false, r -> unread(r.b, r.me()));
        b.on("/diabetes/api/tidings/queryKHealthInquiryCount", false, r -> {
            J u = r.me();
            List<J> msgs = r.b.recs(u, "message"), asked = r.b.recs(u, "inquiry");
            J lastMsg = msgs.isEmpty() ? new J() : msgs.get(msgs.size() - 1), lastAsk = asked.isEmpty() ? new J() : asked.get(asked.size() - 1);
            List<J> out = new ArrayList<>();
            out.add(new J().with("tidingstype", "1", "tidingscount", "0", "times", lastAsk.s("craTim"),
                    "tidingsmags", asked.isEmpty() ? "" : "您咨询的“" + lastAsk.s("question") + "”匹配到" + lastAsk.s("count") + "条解答"));
            out.add(new J().with("tidingstype", "2", "tidingscount", String.valueOf(unread(r.b, u)), "times", lastMsg.s("craTim"),
                    "tidingsmags", lastMsg.s("intDes")));
            return out;
        });
        b.on("/diabetes/api/tidings/queryMManagePlanList", false, r -> {
            List<J> out = new ArrayList<>();
            for (J m : r.b.recs(r.me(), "message")) {
                out.add(0, m.copy());
                m.put("readFlag", "1");
            }
            return out;
        });
    }

    static List<J> notices(Req r, List<J> notices) {
        List<J> out = new ArrayList<>();
        for (J n : notices)
            if (Backend.inRange(Backend.today(), n.s("staTim"), n.s("endTim"))) out.add(n.copy("imgPat", Backend.url(r, n.s("imgPat"))));
        return out;
    }

    /** How many people have been screened. */
    static int screened(Backend b) {
        int n = 0;
        for (J u : b.users.values()) if (!b.recs(u, "screen").isEmpty()) n++;
        return n;
    }

    static int unread(Backend b, J u) {
        int n = 0;
        for (J m : b.recs(u, "message")) if ("0".equals(m.s("readFlag"))) n++;
        return n;
    }

    /** The questionnaire of today's task (0 basic, 1 awareness, 2 knowledge): the first never filled, else by day. */
    static int questionType(Backend b, J u) {
        for (int t = 1; t <= 3; t++) if (QuestionApi.lastFilled(b, u, t).isEmpty()) return t - 1;
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % 3;
    }

    static boolean done(Backend b, J u, int code, String taskId) {
        String today = Backend.today();
        if (code == 10) return QuestionApi.lastFilled(b, u, questionType(b, u) + 1).startsWith(today);
        if (code == 5) return !u.s("dietGoal").isEmpty();
        if (KIND[code].isEmpty()) return false;
        for (J rec : b.recs(u, KIND[code])) {
            String day = Backend.day(Backend.dateOf(rec));
            if (taskId.equals(rec.s("taskId")) || (code == 9 ? day.startsWith(today.substring(0, 7)) : day.equals(today))
                    && (code == 1 ? !rec.s("bldFst").isEmpty() : code != 2 || !rec.s("bldPst").isEmpty())) return true;
        }
        return false;
    }

    /** Guidance the user's doctor sends after a screening: a text and a push of matching articles. */
    static void guide(Backend b, J u, J screen) {
        String doc = AccountApi.hospital(b, u).s("docNam"), level = screen.s("manSli");
        String text = "0".equals(level) ? "您的筛查结果正常，请继续保持健康的生活方式，每年复查一次。"
                : "您的筛查结果为" + screen.s("diaSli") + "，请按健康计划监测血糖，控制饮食，坚持运动" + ("3".equals(level) ? "，按时服药并定期随访。" : "。");
        b.recs(u, "message").add(new J().with("msgCod", b.id("M"), "intTyp", "1", "docNam", doc, "craTim", Backend.now(),
                "intDes", text, "pplIdn", u.s("pplIdn"), "inquiryby", u.s("pplNam"), "readFlag", "0"));
        List<J> articles = KnowledgeApi.forLevel(b, level);
        StringBuilder flows = new StringBuilder();
        for (J a : articles) flows.append(flows.length() > 0 ? "," : "").append(a.s("knowledgeFlow"));
        b.recs(u, "message").add(new J().with("msgCod", b.id("M"), "intTyp", "3", "docNam", doc, "craTim", Backend.now(),
                "intDes", "为您推送" + articles.size() + "篇健康知识", "pplIdn", u.s("pplIdn"), "inquiryby", u.s("pplNam"),
                "readFlag", "0", "knowledgeFlowList", flows.toString(), "knowledgeBaseList", articles));
    }
}
