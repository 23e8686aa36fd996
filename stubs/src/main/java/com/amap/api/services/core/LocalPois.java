// Part of the AMap search stand-in (no such class in the SDK): the small table of public places that
// PoiSearch and Inputtips search instead of the map service, by keyword and city; AMapLocationClient
// also names the place of a fix from it when the platform Geocoder has no answer.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LocalPois {
    /** name, address, city, business area, latitude, longitude */
    private static final String[][] PLACES = {
            {"天安门广场", "东城区东长安街", "北京市", "前门", "39.903740", "116.397827"},
            {"故宫博物院", "东城区景山前街4号", "北京市", "故宫", "39.916345", "116.397155"},
            {"王府井百货大楼", "东城区王府井大街255号", "北京市", "王府井", "39.914268", "116.410966"},
            {"北京南站", "丰台区永外大街车站路12号", "北京市", "永定门", "39.865046", "116.378517"},
            {"北京西站", "丰台区莲花池东路118号", "北京市", "北京西站", "39.894946", "116.321342"},
            {"颐和园", "海淀区新建宫门路19号", "北京市", "颐和园", "39.999982", "116.275461"},
            {"北京大学", "海淀区颐和园路5号", "北京市", "中关村", "39.992792", "116.310316"},
            {"三里屯太古里", "朝阳区三里屯路19号", "北京市", "三里屯", "39.933899", "116.454240"},
            {"国家体育场", "朝阳区国家体育场南路1号", "北京市", "奥林匹克公园", "39.992786", "116.396500"},
            {"外滩", "黄浦区中山东一路", "上海市", "外滩", "31.240270", "121.490317"},
            {"东方明珠广播电视塔", "浦东新区世纪大道1号", "上海市", "陆家嘴", "31.239703", "121.499718"},
            {"豫园", "黄浦区福佑路168号", "上海市", "豫园", "31.227203", "121.492491"},
            {"南京路步行街", "黄浦区南京东路", "上海市", "南京东路", "31.235929", "121.480539"},
            {"上海博物馆", "黄浦区人民大道201号", "上海市", "人民广场", "31.228279", "121.475512"},
            {"静安寺", "静安区南京西路1686号", "上海市", "静安寺", "31.223859", "121.445885"},
            {"上海火车站", "静安区秣陵路303号", "上海市", "不夜城", "31.249574", "121.455708"},
            {"上海虹桥站", "闵行区申贵路1500号", "上海市", "虹桥", "31.194430", "121.320360"},
            {"复旦大学", "杨浦区邯郸路220号", "上海市", "五角场", "31.297879", "121.503620"},
            {"广州塔", "海珠区阅江西路222号", "广州市", "赤岗", "23.106431", "113.324520"},
            {"广州火车站", "越秀区环市西路159号", "广州市", "流花", "23.149040", "113.257400"},
            {"广州南站", "番禺区石壁街道南站北路", "广州市", "钟村", "22.988827", "113.269328"},
            {"北京路步行街", "越秀区北京路", "广州市", "北京路", "23.125095", "113.270200"},
            {"越秀公园", "越秀区解放北路988号", "广州市", "越秀公园", "23.139740", "113.266560"},
            {"陈家祠", "荔湾区中山七路恩龙里34号", "广州市", "陈家祠", "23.126570", "113.245640"},
            {"天河城", "天河区天河路208号", "广州市", "天河路", "23.132350", "113.322810"},
            {"中山大学南校园", "海珠区新港西路135号", "广州市", "康乐", "23.096367", "113.298640"},
            {"深圳北站", "龙华区民治街道致远中路28号", "深圳市", "民治", "22.609725", "114.029113"},
            {"世界之窗", "南山区深南大道9037号", "深圳市", "华侨城", "22.536350", "113.973130"},
            {"深圳湾公园", "南山区滨海大道", "深圳市", "后海", "22.509700", "113.950900"},
            {"深圳大学", "南山区南海大道3688号", "深圳市", "南头", "22.533800", "113.936000"},
            {"深圳市民中心", "福田区福中三路", "深圳市", "福田中心区", "22.543100", "114.059500"},
            {"华强北步行街", "福田区华强北路", "深圳市", "华强北", "22.544100", "114.084800"},
            {"东门步行街", "罗湖区东门中路", "深圳市", "东门", "22.547620", "114.121900"},
            {"罗湖口岸", "罗湖区人民南路", "深圳市", "罗湖", "22.532500", "114.117000"},
    };

    private LocalPois() {
    }

    /**
     * The places whose name, address or business area holds the keyword (all places for an empty
     * keyword), in the given city ("北京" or "北京市"; any city when empty), in table order.
     */
    public static List<PoiItem> find(String keyword, String city) {
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        String town = city == null ? "" : city.trim().replaceAll("市$", "");
        List<PoiItem> found = new ArrayList<>();
        for (String[] p : PLACES) {
            boolean named = key.isEmpty() || p[0].toLowerCase(Locale.ROOT).contains(key)
                    || p[1].contains(key) || p[3].contains(key);
            if (named && (town.isEmpty() || p[2].startsWith(town))) {
                found.add(new PoiItem(p[0], p[1], p[2], p[3],
                        new LatLonPoint(Double.parseDouble(p[4]), Double.parseDouble(p[5]))));
            }
        }
        return found;
    }

    /** The place nearest to the point, if one lies within maxKm; null otherwise. */
    public static PoiItem nearest(double latitude, double longitude, double maxKm) {
        PoiItem best = null;
        double bestKm = maxKm;
        for (PoiItem item : find("", "")) {
            double dLat = Math.toRadians(item.getLatLonPoint().getLatitude() - latitude);
            double dLon = Math.toRadians(item.getLatLonPoint().getLongitude() - longitude) * Math.cos(Math.toRadians(latitude));
            double km = 6371 * Math.sqrt(dLat * dLat + dLon * dLon);
            if (km <= bestKm) {
                best = item;
                bestKm = km;
            }
        }
        return best;
    }
}
