/*
 * Part of the backend replacement for the app's server (which can't be had): the knowledge catalogue
 * (data/knowledge.json; type 1 basics, 2 sport, 3 diet, 4 mind, 5 medicine, 6 travel, 7 pregnancy,
 * 8 care; form 0 article, 1 video, 2 question and answer). Lists by type sorted by recognition,
 * hits or date; the detail counts a hit; the article search matches the text; the consult matches
 * a question by shared character pairs and keeps the question for the message centre; "useful" /
 * "not useful" votes are counted per article.
 */
package backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.Backend.Fail;
import backend.Backend.Req;

final class KnowledgeApi {
    private KnowledgeApi() {}

    static void register(Backend b) throws IOException {
        J data = b.load("knowledge.json");
        b.knowledge = Backend.rows(data.raw("fields"), data.raw("items"));
        for (String path : new String[]{"/diabetes/app/nologin/home/queryKnowledgeList", "/diabetes/app/nologin/home/selectHomeKnowledgeList"})
            b.on(path, false, r -> {
                List<J> out = new ArrayList<>();
                for (J k : r.b.knowledge) if (r.s("type").isEmpty() || r.s("type").equals(k.s("type"))) out.add(view(r, k));
                Comparator<J> order = "1".equals(r.s("byRecognition")) ? Comparator.comparingInt(k -> k.i("recognition", 0))
                        : "1".equals(r.s("byHits")) ? Comparator.comparingInt(k -> k.i("hits", 0)) : Comparator.comparing(k -> k.s("createtime"));
                out.sort(order.reversed());
                int n = J.parseInt(r.s("pageSize"), 0);
                return n > 0 && n < out.size() ? new ArrayList<>(out.subList(0, n)) : out;
            });
        b.on("/diabetes/app/nologin/home/checkKnowledge", false, r -> {
            J k = find(r.b, r.s("knowledgeFlow"));
            k.put("hits", k.i("hits", 0) + 1);
            return view(r, k);
        });
        b.on("/diabetes/app/nologin/home/queryKnowledgebyImport", false, r -> {
            String q = Backend.require(r, "inquiryContent", "请输入要咨询的内容");
            List<J> out = new ArrayList<>();
            for (J k : match(r.b, q)) if (out.size() < 3) out.add(view(r, k));
            J u = r.b.users.get(r.s("inquirybyFlow"));
            if (u != null) r.b.recs(u, "inquiry").add(new J().with("question", q, "count", out.size(), "craTim", Backend.now()));
            return out;
        });
        b.on("/diabetes/knowledge/editRecognition", true, r -> {
            J k = find(r.b, r.s("knowledgeFlow"));
            String key = "1".equals(r.s("isRecognition")) ? "recognition" : "unrecognition";
            k.put(key, k.i(key, 0) + 1);
            return Backend.okMsg("提交成功", "");
        });
        b.on("/diabetes/app/nologin/home/searchArticle", false, r -> {
            String q = Backend.require(r, "seaCon", "请输入搜索内容");
            List<J> out = new ArrayList<>();
            for (J k : r.b.knowledge)
                if ((k.s("title") + k.s("contentText") + k.s("labelName")).contains(q)) {
                    String text = k.s("contentText");
                    out.add(new J().with("artCod", k.s("knowledgeFlow"), "artTit", k.s("title"), "artTyp", k.s("type"),
                            "artPro", text.length() > 40 ? text.substring(0, 40) + "…" : text, "artLik", k.s("recognition"),
                            "artVis", k.s("hits"), "imgPat", "", "vidPat", Backend.url(r, k.s("videoPath"))));
                }
            if (out.isEmpty()) throw new Fail("未查询到相关文章");
            return new J().with("list", out);
        });
    }

    static J find(Backend b, String flow) {
        for (J k : b.knowledge) if (k.s("knowledgeFlow").equals(flow)) return k;
        throw new Fail("未找到该知识");
    }

    /** An article as the app reads it (Knowledge.QueryResult / Detail), with its video URL. */
    static J view(Req r, J k) {
        return k.copy("videoPath", Backend.url(r, k.s("videoPath")), "imagePath", "", "question", k.s("title"),
                "hosName", "社区卫生服务中心", "doctorName", "健康管理团队");
    }

    /** Articles sharing character pairs with the question, best first (a one-character question matches that character). */
    static List<J> match(Backend b, String q) {
        Set<String> grams = new HashSet<>();
        for (int i = 0; i + 1 < q.length(); i++) grams.add(q.substring(i, i + 2));
        if (q.length() == 1) grams.add(q);
        List<J> hits = new ArrayList<>();
        for (J k : b.knowledge) {
            String title = k.s("title"), text = k.s("labelName") + k.s("contentText");
            int score = 0;
            for (String g : grams) score += (title.contains(g) ? 2 : 0) + (text.contains(g) ? 1 : 0);
            if (score > 0) hits.add(k.copy("score", score));
        }
        hits.sort(Comparator.comparingInt((J k) -> k.i("score", 0)).reversed());
        return hits;
    }

    /** Articles pushed after a screening: one of each type that suits the management level. */
    static List<J> forLevel(Backend b, String manSli) {
        String[] types = "3".equals(manSli) ? new String[]{"5", "3", "8"} : "0".equals(manSli) ? new String[]{"1"} : new String[]{"3", "2", "1"};
        List<J> out = new ArrayList<>();
        for (String t : types) {
            J best = null;
            for (J k : b.knowledge)
                if (k.s("type").equals(t) && "0".equals(k.s("form")) && (best == null || k.i("recognition", 0) > best.i("recognition", 0))) best = k;
            if (best != null) out.add(best.copy());
        }
        return out;
    }
}
