/*
 * Holds a growth standing parsed by Gson: the current growth value, level, title and image URLs,
 * what the next level needs, and a list of levels as LevelsDTO entries. All classes carry @Parcel
 * so Parceler can wrap them for passing between Android components. The top-level fields and the
 * level list come from separate keys, and nothing here computes one from the other. The current
 * level appears both as currentLevel and as the isCurrent flag inside the list, so callers choose
 * which one to read.
 */
package com.zalrimex.app.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GrowthEntity {

    @SerializedName("current_growth")
    int currentGrowth;
    @SerializedName("current_title")
    String currentTitle;
    @SerializedName("current_level")
    int currentLevel;
    @SerializedName("current_icon_url")
    String currentIconUrl;
    @SerializedName("current_card2_url")
    String currentCard2Url;
    @SerializedName("next_level_title")
    String nextLevelTitle;
    /**
     * neededGrowth and nextLevelGrowthValue come from separate keys, and nothing here derives
     * either one from the other or from currentGrowth. A relation such as neededGrowth equal to
     * nextLevelGrowthValue minus currentGrowth holds only if the JSON sends it that way.
     */
    @SerializedName("needed_growth")
    int neededGrowth;
    @SerializedName("next_level_growth_value")
    int nextLevelGrowthValue;
    @SerializedName("upgrade_tips")
    String upgradeTips;
    @SerializedName("block_url")
    String blockUrl;
    /**
     * Null when the key is missing; entries keep their JSON order, and nothing here sorts them by
     * level.
     */
    @SerializedName("levels")
    List<LevelsDTO> levels;

    public int getCurrentGrowth() {
        return currentGrowth;
    }

    public String getBlockUrl() {
        return blockUrl;
    }

    public String getCurrentCard2Url() {
        return currentCard2Url;
    }

    public String getCurrentIconUrl() {
        return currentIconUrl;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public String getCurrentTitle() {
        return currentTitle;
    }

    public List<LevelsDTO> getLevels() {
        return levels;
    }

    public int getNeededGrowth() {
        return neededGrowth;
    }

    public int getNextLevelGrowthValue() {
        return nextLevelGrowthValue;
    }

    public String getNextLevelTitle() {
        return nextLevelTitle;
    }

    public String getUpgradeTips() {
        return upgradeTips;
    }

    public void setBlockUrl(String blockUrl) {
        this.blockUrl = blockUrl;
    }

    public void setCurrentCard2Url(String currentCard2Url) {
        this.currentCard2Url = currentCard2Url;
    }

    public void setCurrentGrowth(int currentGrowth) {
        this.currentGrowth = currentGrowth;
    }

    public void setCurrentIconUrl(String currentIconUrl) {
        this.currentIconUrl = currentIconUrl;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setCurrentTitle(String currentTitle) {
        this.currentTitle = currentTitle;
    }

    public void setLevels(List<LevelsDTO> levels) {
        this.levels = levels;
    }

    public void setNeededGrowth(int neededGrowth) {
        this.neededGrowth = neededGrowth;
    }

    public void setNextLevelGrowthValue(int nextLevelGrowthValue) {
        this.nextLevelGrowthValue = nextLevelGrowthValue;
    }

    public void setNextLevelTitle(String nextLevelTitle) {
        this.nextLevelTitle = nextLevelTitle;
    }

    public void setUpgradeTips(String upgradeTips) {
        this.upgradeTips = upgradeTips;
    }

    @Parcel
    public static class LevelsDTO {
        /**
         * id and level come from separate keys, so an entry's id, its level number and its
         * position in the list need not match.
         */
        @SerializedName("id")
        int id;
        @SerializedName("level")
        int level;
        @SerializedName("title")
        String title;
        @SerializedName("icon_url")
        String iconUrl;
        @SerializedName("card2_url")
        String card2Url;
        @SerializedName("growth_value")
        int growthValue;
        /**
         * Kept as an int from JSON rather than a boolean, so a missing key reads as 0.
         */
        @SerializedName("is_current")
        int isCurrent;

        public String getCard2Url() {
            return card2Url;
        }

        public int getGrowthValue() {
            return growthValue;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getId() {
            return id;
        }

        public int getIsCurrent() {
            return isCurrent;
        }

        public int getLevel() {
            return level;
        }

        public String getTitle() {
            return title;
        }

        public void setCard2Url(String card2Url) {
            this.card2Url = card2Url;
        }

        public void setGrowthValue(int growthValue) {
            this.growthValue = growthValue;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCurrent(int isCurrent) {
            this.isCurrent = isCurrent;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
