/*
 * Part of the backend replacement for the app's server (which can't be had): the sugar circle.
 * A post is an image shared from the analysis screen (multipart upload); the backend keeps the
 * image and serves it under /diabetes/files/circle/. Feeds: 推荐 (ordFlg 1) newest first, 热门
 * (ordFlg 2) most liked first. Likes are one per user and post, opening a post counts a view, and
 * only the poster may delete a post.
 */
package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.Backend.Fail;
import backend.Backend.Req;

final class CircleApi {
    private CircleApi() {}

    static void register(Backend b) {
        b.on("/diabetes/app/patient/addGlucoseFriends", true, r -> {
            byte[] image = r.files.get("file");
            if (image == null || image.length == 0) throw new Fail("请选择要分享的图片");
            String cod = r.b.id("Q"), name = "circle/" + cod + ".png";
            r.b.uploads.put(name, image);
            r.b.posts.add(new J().with("friCod", cod, "pplIdn", r.user.s("pplIdn"), "pplNam", r.user.s("pplNam"), "imgPat", name,
                    "craTim", Backend.now(), "pplVis", 0, "seq", ++r.b.seq, "likes", new HashSet<String>()));
            return Backend.okMsg("分享成功", cod);
        });
        b.on("/diabetes/app/patient/selectGlucoseFriends", true, r -> {
            List<J> out = new ArrayList<>();
            for (J p : r.b.posts) out.add(0, view(r, p));
            if ("2".equals(r.s("ordFlg"))) out.sort((x, y) -> y.i("pplLik", 0) - x.i("pplLik", 0));
            return Backend.page(out, r.s("pageNo"), r.s("pageSize"));
        });
        b.on("/diabetes/app/patient/updateLikeGlucoseFriends", true, r -> {
            J p = post(r);
            if (!likes(p).add(r.user.s("pplIdn"))) throw new Fail("您已经点过赞了");
            List<J> list = new ArrayList<>();
            list.add(view(r, p));
            return Backend.okMsg("点赞成功", new J().with("list", list));
        });
        b.on("/diabetes/app/patient/cancelLikeGlucoseFriends", true, r -> {
            if (!likes(post(r)).remove(r.user.s("pplIdn"))) throw new Fail("您还没有点赞");
            return Backend.okMsg("已取消点赞", "");
        });
        b.on("/diabetes/app/patient/deleteGlucoseFriends", true, r -> {
            J p = post(r);
            if (!p.s("pplIdn").equals(r.user.s("pplIdn"))) throw new Fail("只能删除自己发布的内容");
            r.b.posts.remove(p);
            r.b.uploads.remove(p.s("imgPat"));
            return Backend.okMsg("删除成功", "");
        });
        b.on("/diabetes/app/patient/selectGlucoseFriendsDetail", true, r -> {
            J p = post(r);
            p.put("pplVis", p.i("pplVis", 0) + 1);
            return view(r, p);
        });
    }

    static J post(Req r) {
        for (J p : r.b.posts) if (p.s("friCod").equals(r.s("friCod"))) return p;
        throw new Fail("该内容已被删除");
    }

    @SuppressWarnings("unchecked")
    static Set<String> likes(J p) { return (Set<String>) p.get("likes"); }

    /** A post as the viewer sees it: counts as text, and whether the viewer liked it. */
    static J view(Req r, J p) {
        J v = p.copy("imgPat", Backend.url(r, p.s("imgPat")), "pplVis", p.s("pplVis"), "pplLik", String.valueOf(likes(p).size()),
                "likFlg", likes(p).contains(r.user.s("pplIdn")) ? "1" : "0");
        v.remove("likes");
        return v;
    }
}
