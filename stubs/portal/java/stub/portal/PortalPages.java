/*
 * The web pages of the replacement portal (see PortalServer), for the tests and the start command
 * only: plain HTML for the app's WebView, built from the portal's data files and the user of the
 * page's token. The market pages call the app's bridge JavaScriptInterface.download(id, name, url,
 * iconUrl) and define JavaInterface.updateProcess(id, percent), which the app calls back.
 */
package stub.portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.Random;

final class PortalPages {
    private static final int PAGE_SIZE = 10;
    /** Minutes of free time and their price in golds. */
    private static final int[][] EXCHANGES = {{30, 10}, {120, 30}, {600, 100}};
    private static final int LOTTERY_COST = 5;
    private static final String[] PRIZE_NAMES = {"谢谢参与", "5金币", "20金币", "30分钟上网时长"};
    /** Golds and seconds of free time of each prize. */
    private static final int[][] PRIZES = {{0, 0}, {5, 0}, {20, 0}, {0, 1800}};
    private static final String PROGRESS_SCRIPT = "var JavaInterface={updateProcess:function(id,p)"
            + "{var e=document.getElementById('p'+id);if(e)e.innerHTML=p+'%';}};";
    private static final String REFRESH_SCRIPT =
            "if(window.JavaScriptInterface)JavaScriptInterface.onGetUserInfo();";

    private final PortalServer portal;
    private final Random random = new Random();

    PortalPages(PortalServer portal) {
        this.portal = portal;
    }

    String home() {
        return html("免费WiFi", "<h1>欢迎使用免费WiFi</h1><p>请在手机应用中登录后上网。</p>"
                + "<p><a href=\"?method=Page.agreement\">用户协议</a></p>", "");
    }

    String notFound() {
        return html("页面不存在", "<p>页面不存在</p>", "");
    }

    /** The page of a method, or null when there is none. */
    String page(String method, Map<String, String> q, PortalServer.User user)
            throws JSONException {
        String token = "&token=" + (q.containsKey("token") ? q.get("token") : "");
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(q.get("page")));
        } catch (NumberFormatException e) {
            // first page
        }
        StringBuilder b = new StringBuilder();
        switch (method) {
            case "Page.agreement":
                b.append("<h1>用户协议</h1>");
                for (String line : portal.agreement.trim().split("\n")) {
                    b.append("<p>").append(esc(line)).append("</p>");
                }
                return html("用户协议", b.toString(), "");
            case "Joke.run": {
                int to = Math.min(portal.jokes.length(), page * PAGE_SIZE);
                for (int i = (page - 1) * PAGE_SIZE; i < to; i++) {
                    b.append("<p>").append(portal.jokes.getString(i)).append("</p><hr>");
                }
                return html("笑话", b.append(pager("Joke.run" + token, page, to,
                        portal.jokes.length())).toString(), "");
            }
            case "news.run": {
                JSONArray items = new JSONArray();
                for (int g = 0; g < portal.news.length(); g++) {
                    JSONArray group = portal.news.getJSONArray(g);
                    for (int i = 0; i < group.length(); i++) {
                        items.put(group.getJSONObject(i));
                    }
                }
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    if (item.getString("id").equals(q.get("id"))) {
                        b.append("<h1>").append(esc(item.getString("title"))).append("</h1>");
                        for (int k = 0; k < item.getInt("images"); k++) {
                            b.append("<img src=\"").append(PortalServer.MEDIA)
                                    .append("/img/news.png\">");
                        }
                        b.append("<p>").append(esc(item.getString("body"))).append("</p>");
                        return html(item.getString("title"), b.toString(), "");
                    }
                }
                if (q.containsKey("id")) {
                    return null;
                }
                int to = Math.min(items.length(), page * PAGE_SIZE);
                for (int i = (page - 1) * PAGE_SIZE; i < to; i++) {
                    JSONObject item = items.getJSONObject(i);
                    b.append("<p><a href=\"?method=news.run&id=").append(item.getString("id"))
                            .append(token).append("\">").append(esc(item.getString("title")))
                            .append("</a></p>");
                }
                return html("新闻", b.append(pager("news.run" + token, page, to,
                        items.length())).toString(), "");
            }
            case "Market.run": {
                String category = q.get("category");
                if (!"1".equals(category) && !"2".equals(category)) {
                    return null;
                }
                JSONArray apps = portal.market.getJSONArray("1".equals(category) ? "games"
                        : "apps");
                int to = Math.min(apps.length(), page * PAGE_SIZE);
                for (int i = (page - 1) * PAGE_SIZE; i < to; i++) {
                    JSONObject app = portal.appJson(apps.getJSONObject(i));
                    b.append("<div><a href=\"?method=Market.item&id=").append(app.getInt("id"))
                            .append(token).append("\">").append(appHtml(app)).append("</a>")
                            .append(downloadButton(app)).append("</div><hr>");
                }
                return html("1".equals(category) ? "游戏" : "应用", b.append(pager(
                        "Market.run&category=" + category + token, page, to, apps.length()))
                        .toString(), PROGRESS_SCRIPT);
            }
            case "Market.item": {
                JSONObject app = null;
                try {
                    app = portal.app(Integer.parseInt(q.get("id")));
                } catch (NumberFormatException e) {
                    // no such app
                }
                if (app == null) {
                    return null;
                }
                JSONObject json = portal.appJson(app);
                return html(json.getString("title"), appHtml(json) + downloadButton(json),
                        PROGRESS_SCRIPT);
            }
            case "Market.exchange": {
                if (user == null) {
                    return loginPage("金币兑换");
                }
                String script = "";
                if (q.containsKey("minutes")) {
                    b.append("<p>兑换失败：没有这个选项</p>");
                    for (int[] option : EXCHANGES) {
                        if (String.valueOf(option[0]).equals(q.get("minutes"))) {
                            b.setLength(0);
                            if (user.golds < option[1]) {
                                b.append("<p>金币不足</p>");
                            } else {
                                user.golds -= option[1];
                                user.freetime += option[0] * 60;
                                b.append("<p>兑换成功：上网时长增加").append(option[0])
                                        .append("分钟</p>");
                                script = REFRESH_SCRIPT;
                            }
                        }
                    }
                }
                b.append(balance(user));
                for (int[] option : EXCHANGES) {
                    b.append("<p><a href=\"?method=Market.exchange&minutes=").append(option[0])
                            .append(token).append("\">").append(option[1]).append("金币兑换")
                            .append(option[0]).append("分钟上网时长</a></p>");
                }
                return html("金币兑换", b.toString(), script);
            }
            case "Lottery.run": {
                if (user == null) {
                    return loginPage("抽奖");
                }
                String script = "";
                if (q.containsKey("draw")) {
                    if (user.golds < LOTTERY_COST) {
                        b.append("<p>金币不足</p>");
                    } else {
                        int prize = random.nextInt(PRIZES.length);
                        user.golds += PRIZES[prize][0] - LOTTERY_COST;
                        user.freetime += PRIZES[prize][1];
                        b.append("<p>抽奖结果：").append(PRIZE_NAMES[prize]).append("</p>");
                        script = REFRESH_SCRIPT;
                    }
                }
                b.append(balance(user)).append("<p>每次抽奖消耗").append(LOTTERY_COST)
                        .append("金币，奖品：").append(String.join("、", PRIZE_NAMES))
                        .append("</p><p><a href=\"?method=Lottery.run&draw=1").append(token)
                        .append("\">抽一次</a></p>");
                return html("抽奖", b.toString(), script);
            }
            default:
                return null;
        }
    }

    private static String balance(PortalServer.User user) {
        return "<p>我的金币：" + user.golds + "，剩余上网时长：" + user.freetime / 60 + "分钟</p>";
    }

    private static String loginPage(String title) {
        return html(title, "<p>请先登录</p><button onclick=\"JavaScriptInterface.openLoginIn()\">"
                + "登录</button>", "");
    }

    private static String appHtml(JSONObject app) throws JSONException {
        return "<img src=\"" + esc(app.getString("maxIcon")) + "\"><b>" + esc(app.getString("title"))
                + "</b><p>" + esc(app.getString("subTitle")) + "</p><p>大小：" + app.getInt("size")
                + "字节</p>";
    }

    private static String downloadButton(JSONObject app) throws JSONException {
        String call = "JavaScriptInterface.download(" + js(String.valueOf(app.getInt("id"))) + ","
                + js(app.getString("title")) + "," + js(app.getString("apk")) + ","
                + js(app.getString("icon")) + ")";
        return "<button onclick=\"" + esc(call) + "\">下载</button><span id=\"p" + app.getInt("id")
                + "\"></span>";
    }

    private static String pager(String query, int page, int to, int total) {
        String b = "";
        if (page > 1) {
            b += "<a href=\"?method=" + query + "&page=" + (page - 1) + "\">上一页</a> ";
        }
        if (to < total) {
            b += "<a href=\"?method=" + query + "&page=" + (page + 1) + "\">下一页</a>";
        }
        return b;
    }

    private static String html(String title, String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + esc(title) + "</title>"
                + (script.isEmpty() ? "" : "<script>" + script + "</script>") + "</head><body>"
                + body + "</body></html>";
    }

    private static String js(String s) {
        return "'" + s.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
