/*
 * Mutable holder for the list of like statistics, with one getter and one setter.
 */
package cz.alrenex.a4e.domain.response;

import cz.alrenex.a4e.domain.model.LikeStat;

import java.util.List;

public class LikeStatsResponse {

    List<LikeStat> likeStats;

    public List<LikeStat> getLikeStats() {
        return likeStats;
    }

    public void setLikeStats(List<LikeStat> likeStats) {
        this.likeStats = likeStats;
    }

}
