/*
 * Holds one tagger's per-game statistics as twenty text values plus a team, filled either through
 * plain setters or through a fluent Builder. The Builder is an inner class that newBuilder()
 * creates around a fresh model. Each of its setters writes straight into that model's fields, and
 * build() hands back that same object rather than a copy. No value is parsed or checked, so
 * numbers stay as whatever strings the caller supplied, and null is stored as given.
 */
package net.telvino.operator.data.game_entities.devices.kit;

/**
 * Every field starts as null except the team, so on a model built without the matching Builder
 * call, a getter returns null.
 */
public class TaggerStatisticsModel {
    private String taggerID;

    private String taggerName;

    /**
     * Stored as text: nothing here converts to or from a number, so a caller that compares or sums
     * points must parse them itself.
     */
    private String taggerPoints;

    private String taggerKills;

    private String taggerDeaths;

    private String taggerShots;

    private String taggerOutgoingDamage;

    private String taggerIncomingDamage;

    private String taggerCPCaptureCount;

    private String taggerFlagsDelivered;

    private String taggerFlagsDropped;

    private String taggerFlagsTaked;

    private String taggerBombHits;

    private String taggerArm;

    private String taggerHead;

    private String taggerBody;

    private String taggerBack;

    private String taggerWeapon;

    private String taggerStepCounter;

    private String taggerTotal;

    /**
     * Defaults to NEUTRAL, so a model built without setTeamTagger still has a team. The outer
     * setTeamTagger and setTaggerTeam and the Builder's setTeamTagger all replace it, and any of
     * them can store null.
     */
    private TeamTagger taggerTeam = TeamTagger.NEUTRAL;



    /**
     * The only way to get a Builder from outside this class, because the Builder constructor is
     * private and, as an inner class, needs an enclosing instance; new TaggerStatisticsModel().new
     * Builder() creates that instance first. Each call starts from a fresh model, so nothing
     * carries over between builds.
     */
    public static Builder newBuilder() {
        return new TaggerStatisticsModel().new Builder();
    }

    /**
     * Reads the same field as getTaggerTeam, so the two accessor pairs are interchangeable.
     */
    public TeamTagger getTeamTagger() {
        return taggerTeam;
    }

    public void setTeamTagger(TeamTagger taggerTeam) {
        this.taggerTeam = taggerTeam;
    }

    public String getTaggerID() {
        return taggerID;
    }

    public void setTaggerID(String taggerID) {
        this.taggerID = taggerID;
    }

    public String getTaggerName() {
        return taggerName;
    }

    public void setTaggerName(String taggerName) {
        this.taggerName = taggerName;
    }

    public String getTaggerPoints() {
        return taggerPoints;
    }

    public void setTaggerPoints(String taggerPoints) {
        this.taggerPoints = taggerPoints;
    }

    public String getTaggerKills() {
        return taggerKills;
    }

    public void setTaggerKills(String taggerKills) {
        this.taggerKills = taggerKills;
    }

    public String getTaggerDeaths() {
        return taggerDeaths;
    }

    public void setTaggerDeaths(String taggerDeaths) {
        this.taggerDeaths = taggerDeaths;
    }

    public String getTaggerShots() {
        return taggerShots;
    }

    public void setTaggerShots(String taggerShots) {
        this.taggerShots = taggerShots;
    }

    public String getTaggerOutgoingDamage() {
        return taggerOutgoingDamage;
    }

    public void setTaggerOutgoingDamage(String taggerOutgoingDamage) {
        this.taggerOutgoingDamage = taggerOutgoingDamage;
    }

    public String getTaggerIncomingDamage() {
        return taggerIncomingDamage;
    }

    public void setTaggerIncomingDamage(String taggerIncomingDamage) {
        this.taggerIncomingDamage = taggerIncomingDamage;
    }

    public String getTaggerCPCaptureCount() {
        return taggerCPCaptureCount;
    }

    public void setTaggerCPCaptureCount(String taggerCPCaptureCount) {
        this.taggerCPCaptureCount = taggerCPCaptureCount;
    }

    public String getTaggerFlagsDelivered() {
        return taggerFlagsDelivered;
    }

    public void setTaggerFlagsDelivered(String taggerFlagsDelivered) {
        this.taggerFlagsDelivered = taggerFlagsDelivered;
    }

    public String getTaggerFlagsDropped() {
        return taggerFlagsDropped;
    }

    public void setTaggerFlagsDropped(String taggerFlagsDropped) {
        this.taggerFlagsDropped = taggerFlagsDropped;
    }

    public String getTaggerFlagsTaked() {
        return taggerFlagsTaked;
    }

    public void setTaggerFlagsTaked(String taggerFlagsTaked) {
        this.taggerFlagsTaked = taggerFlagsTaked;
    }

    public String getTaggerBombHits() {
        return taggerBombHits;
    }

    public void setTaggerBombHits(String taggerBombHits) {
        this.taggerBombHits = taggerBombHits;
    }

    public String getTaggerArm() {
        return taggerArm;
    }

    public void setTaggerArm(String taggerArm) {
        this.taggerArm = taggerArm;
    }

    public String getTaggerHead() {
        return taggerHead;
    }

    public void setTaggerHead(String taggerHead) {
        this.taggerHead = taggerHead;
    }

    public String getTaggerBody() {
        return taggerBody;
    }

    public void setTaggerBody(String taggerBody) {
        this.taggerBody = taggerBody;
    }

    public String getTaggerBack() {
        return taggerBack;
    }

    public void setTaggerBack(String taggerBack) {
        this.taggerBack = taggerBack;
    }

    public String getTaggerWeapon() {
        return taggerWeapon;
    }

    public void setTaggerWeapon(String taggerWeapon) {
        this.taggerWeapon = taggerWeapon;
    }

    public String getTaggerStepCounter() {
        return taggerStepCounter;
    }

    public void setTaggerStepCounter(String taggerStepCounter) {
        this.taggerStepCounter = taggerStepCounter;
    }

    public String getTaggerTotal() {
        return taggerTotal;
    }

    public void setTaggerTotal(String taggerTotal) {
        this.taggerTotal = taggerTotal;
    }

    public TeamTagger getTaggerTeam() {
        return taggerTeam;
    }

    public void setTaggerTeam(TeamTagger taggerTeam) {
        this.taggerTeam = taggerTeam;
    }

    /**
     * Non-static inner class with no fields of its own: every setter assigns the enclosing model's
     * field directly, so the model sees a value at once, before build() is called. Calling a
     * setter after build() still changes the returned model, and calling the same setter twice
     * keeps the last value.
     */
    public class Builder {
        private Builder() {}

        /**
         * Each setter returns this so calls chain, e.g.
         * newBuilder().setID("7").setKills("3").build() gives a model whose getTaggerKills()
         * returns "3", whose team is NEUTRAL and whose other text fields are null.
         */
        public Builder setID(String val) {
            taggerID = val;
            return this;
        }

        public Builder setName(String val) {
            taggerName = val;
            return this;
        }

        public Builder setPoints(String val) {
            taggerPoints = val;
            return this;
        }

        public Builder setKills(String val) {
            taggerKills = val;
            return this;
        }

        public Builder setDeaths(String val) {
            taggerDeaths = val;
            return this;
        }

        public Builder setShots(String val) {
            taggerShots = val;
            return this;
        }

        public Builder setOutgoingDamage(String val) {
            taggerOutgoingDamage = val;
            return this;
        }

        public Builder setIncomingDamage(String val) {
            taggerIncomingDamage = val;
            return this;
        }

        public Builder setCPCaptureCount(String val) {
            taggerCPCaptureCount = val;
            return this;
        }

        public Builder setFlagsDelivered(String val) {
            taggerFlagsDelivered = val;
            return this;
        }

        public Builder setFlagsDropped(String val) {
            taggerFlagsDropped = val;
            return this;
        }

        public Builder setFlagsTaked(String val) {
            taggerFlagsTaked = val;
            return this;
        }

        public Builder setBombHits(String val) {
            taggerBombHits = val;
            return this;
        }

        public Builder setTotal(String val) {
            taggerTotal = val;
            return this;
        }

        public Builder setArm(String val) {
            taggerArm = val;
            return this;
        }

        public Builder setHead(String val) {
            taggerHead = val;
            return this;
        }

        public Builder setBody(String val) {
            taggerBody = val;
            return this;
        }

        public Builder setBack(String val) {
            taggerBack = val;
            return this;
        }

        public Builder setWeapon(String val) {
            taggerWeapon = val;
            return this;
        }

        public Builder setStepCounter(String val) {
            taggerStepCounter = val;
            return this;
        }

        public Builder setTeamTagger(TeamTagger val) {
            taggerTeam = val;
            return this;
        }

        /**
         * Returns the enclosing instance, not a copy: two build() calls on one Builder yield the
         * same object, so b.build() == b.build() is true.
         */
        public TaggerStatisticsModel build() {
            return TaggerStatisticsModel.this;
        }
    }
}
