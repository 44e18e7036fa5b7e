// Stand-in for Mine Mine no Mi's IEntityStats: an entity's bounty, doriki, race and faction.
package xyz.pixelatedw.mineminenomi.data.entity.entitystats;

public interface IEntityStats {
    long getBounty();

    void setBounty(long bounty);

    double getDoriki();

    void setDoriki(double doriki);

    String getRace();

    void setRace(String race);

    String getFaction();

    void setFaction(String faction);
}
