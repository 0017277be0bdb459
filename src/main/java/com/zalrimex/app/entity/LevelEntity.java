/*
 * Models a member-level response: the member's points, avatar and growth figures, a list of
 * levels, each with growth thresholds and its own benefit list, and a list of titled rule links.
 * Gson builds the whole tree from the JSON, and all four classes in it are marked @Parcel, so
 * Parceler can carry the full object graph, lists included, in one parcel. Every getter returns
 * the stored reference, so a list read from it is the same object the entity holds.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class LevelEntity {

    /**
     * A boxed Integer, so it is null when points is absent from the JSON. Unboxing it into an int
     * without a null check throws a NullPointerException.
     */
    @SerializedName("points")
    Integer points;
    @SerializedName("avatar")
    String avatar;
    /**
     * Unlike points, the growth figures are primitive ints and fall back to 0 when their keys are
     * missing.
     */
    @SerializedName("show_growth")
    int showGrowth;
    /**
     * Null, not an empty list, when levels is absent.
     */
    @SerializedName("levels")
    List<LevelsDTO> levels;
    @SerializedName("rules")
    List<RulesDTO> rules;
    @SerializedName("current_growth")
    int currentGrowth;

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getShowGrowth() {
        return showGrowth;
    }

    public void setShowGrowth(int showGrowth) {
        this.showGrowth = showGrowth;
    }

    public List<LevelsDTO> getLevels() {
        return levels;
    }

    public void setLevels(List<LevelsDTO> levels) {
        this.levels = levels;
    }

    public List<RulesDTO> getRules() {
        return rules;
    }

    public void setRules(List<RulesDTO> rules) {
        this.rules = rules;
    }

    public int getCurrentGrowth() {
        return currentGrowth;
    }

    public void setCurrentGrowth(int currentGrowth) {
        this.currentGrowth = currentGrowth;
    }

    /**
     * One entry of the levels list: a level's title, icon and card image, its growth value, the
     * next level's growth value, the growth still needed, upgrade tips, a current-level flag and
     * its benefits.
     */
    @Parcel
    public static class LevelsDTO {

        @SerializedName("id")
        int id;
        @SerializedName("title")
        String title;
        @SerializedName("level")
        int level;
        @SerializedName("icon_url")
        String iconUrl;
        @SerializedName("card2_url")
        String card2Url;
        @SerializedName("growth_value")
        int growthValue;
        /**
         * next_level_growth_value and needed_growth are taken as sent. The class does not compute
         * one from the other or check that they agree.
         */
        @SerializedName("next_level_growth_value")
        int nextLevelGrowthValue;
        @SerializedName("upgrade_tips")
        String upgradeTips;
        /**
         * Kept as the raw int from is_current rather than a boolean, so callers compare it with a
         * number themselves. It is 0 when the key is missing.
         */
        @SerializedName("is_current")
        int isCurrent;
        @SerializedName("needed_growth")
        int neededGrowth;
        /**
         * A per-level list that is null when rights_interests is absent for that level.
         */
        @SerializedName("rights_interests")
        List<RightsInterestsDTO> rightsInterests;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getCard2Url() {
            return card2Url;
        }

        public void setCard2Url(String card2Url) {
            this.card2Url = card2Url;
        }

        public int getGrowthValue() {
            return growthValue;
        }

        public void setGrowthValue(int growthValue) {
            this.growthValue = growthValue;
        }

        public int getNextLevelGrowthValue() {
            return nextLevelGrowthValue;
        }

        public void setNextLevelGrowthValue(int nextLevelGrowthValue) {
            this.nextLevelGrowthValue = nextLevelGrowthValue;
        }

        public String getUpgradeTips() {
            return upgradeTips;
        }

        public void setUpgradeTips(String upgradeTips) {
            this.upgradeTips = upgradeTips;
        }

        public int getIsCurrent() {
            return isCurrent;
        }

        public void setIsCurrent(int isCurrent) {
            this.isCurrent = isCurrent;
        }

        public int getNeededGrowth() {
            return neededGrowth;
        }

        public void setNeededGrowth(int neededGrowth) {
            this.neededGrowth = neededGrowth;
        }

        public List<RightsInterestsDTO> getRightsInterests() {
            return rightsInterests;
        }

        public void setRightsInterests(List<RightsInterestsDTO> rightsInterests) {
            this.rightsInterests = rightsInterests;
        }

        /**
         * One benefit of a level. Its id is a String, unlike the int id of LevelsDTO, so the two
         * kinds of id cannot be compared directly.
         */
        @Parcel
        public static class RightsInterestsDTO {

            @SerializedName("id")
            String id;
            @SerializedName("icon_url")
            String iconUrl;
            @SerializedName("title")
            String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * A rule entry that pairs a title with a url, both kept as plain strings.
     */
    @Parcel
    public static class RulesDTO {

        @SerializedName("title")
        String title;
        @SerializedName("url")
        String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
