/*
 * Holds the parsed home index reply: a banner list, two anchor lists and a game block.
 * HomeIndexRequest.parseIndex sets them and HomePresenter reads the anchor lists. It has only
 * getters and setters, and ads stays null when its JSON section is empty.
 */
package com.sylera.ishow.main.home.bean;

import java.util.List;

public class HomeIndexOne {

    private List<BannerInfo> ads;
    private List<HomeAnchor> recommend;
    private List<HomeAnchor> popular;
    private GameBean game;

    public List<BannerInfo> getAds() {
        return ads;
    }

    public void setAds(List<BannerInfo> ads) {
        this.ads = ads;
    }

    public List<HomeAnchor> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<HomeAnchor> recommend) {
        this.recommend = recommend;
    }

    public List<HomeAnchor> getPopular() {
        return popular;
    }

    public void setPopular(List<HomeAnchor> popular) {
        this.popular = popular;
    }

    public GameBean getGame() {
        return game;
    }

    public void setGame(GameBean game) {
        this.game = game;
    }

    /**
     * The game block from the same reply; HomeIndexRequest also stores its raw JSON under the
     * preference key gameInfo before mapping it to this type.
     */
    public static class GameBean {

        private String index_show;
        private String discover_show;
        private String img;
        private String url;

        public String getIndex_show() {
            return index_show;
        }

        public void setIndex_show(String index_show) {
            this.index_show = index_show;
        }

        public String getDiscover_show() {
            return discover_show;
        }

        public void setDiscover_show(String discover_show) {
            this.discover_show = discover_show;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
