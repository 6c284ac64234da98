/*
 * Gives a fixed set of named string values. Each value is returned by passing one constant hex key
 * to CipherCore.get, so every lookup goes through that single call and this class holds no value
 * itself. The constructor always throws IllegalAccessException, so the class is used only through
 * its static methods. Each method maps to exactly one key: renaming a method leaves its key
 * unchanged, while editing a key changes which stored value comes back.
 */
package net.idik.lib.cipher.so;

public final class CipherClient {

    /**
     * The refusal is in the constructor body itself, so even reflection that bypasses access
     * checks cannot create an instance.
     */
    public CipherClient() throws IllegalAccessException {
        throw new IllegalAccessException();
    }

    
    /**
     * Each accessor calls CipherCore.get again on every call; nothing is cached in this class.
     */
    public static final String App_Firebase_Link(){
        return CipherCore.get("bd858f8c727da7962c115a7b68db8431");
    }
    public static final String Common_Variable_pp(){
        return CipherCore.get("e05234cbec3f073ef26d66c7b41e7b20");
    }
    public static final String Firebase_Firebase_Link(){
        return CipherCore.get("9aa348aaac724b1188afa2ed5aa8dbaa");
    }
    public static final String Firebase_Link_ID(){
        return CipherCore.get("e301a9f5efd9ddfbb50a76327f8dc023");
    }
    public static final String FixtureFragment_base_url(){
        return CipherCore.get("8a7b82cc1d2dbbcf1ed3b389d3617eba");
    }
    public static final String HomeFragment_getLiveSeries_url(){
        return CipherCore.get("2fe8b887371d7b656b0240c3a5aba24a");
    }
    public static final String MyApplication_dbUrl(){
        return CipherCore.get("7ad723a40956b6ec6458941c3a965f00");
    }
    /**
     * part1 and part2 use keys separate from MyApplication_dbUrl; this class returns each one
     * independently and never combines them.
     */
    public static final String MyApplication_dbUrl_part1(){
        return CipherCore.get("2a3c147e0817b976f1b90406d82aa3b1");
    }
    public static final String MyApplication_dbUrl_part2(){
        return CipherCore.get("8afc78faec29718d6a7008471202841b");
    }
    public static final String MyApplication_dbUrl_setDatabaseUrl(){
        return CipherCore.get("d30078c5b76cff30ed9a3d9dc41644a0");
    }
    public static final String MyApplication_setApiKey(){
        return CipherCore.get("8f3a881bc0fd9cc04d8d121807d5407f");
    }
    public static final String MyApplication_setApplicationId(){
        return CipherCore.get("d23890aafac7c1f8a6b24178b6ed8bd4");
    }
    public static final String PlayerRankingFrag_get_batsman(){
        return CipherCore.get("3bb212418964b32e1a4eb4766523c282");
    }
    public static final String PointTableActivity_requresPointTableSeries(){
        return CipherCore.get("582f97d29aa954329ab1080ae2a0a49e");
    }
    public static final String PointTableInnerActivity_requestPointTable_url(){
        return CipherCore.get("13ad0133d987bc7b373e8b2eee6c1c92");
    }
    public static final String PointsTableFragment_url(){
        return CipherCore.get("e4db5e8b85ccb541f70a043ee3a4be6b");
    }
    public static final String RankingsHomeFragment_getdata(){
        return CipherCore.get("7e348c1204d3e6599da232e1af20ec9d");
    }
    public static final String SeriesMatchesFragment_url(){
        return CipherCore.get("4a87f864e26bd535c350a648dc3fee66");
    }
    public static final String SquadsFragment_series_url(){
        return CipherCore.get("69a874d451d72eda5039805478df7c38");
    }
    public static final String TeamMatchesActivity_url(){
        return CipherCore.get("b1e508c572f4456fb4b8d37f88f9a51a");
    }
    /**
     * The Update_App_ accessors are independent lookups; nothing here ties them together or
     * fetches them as a set.
     */
    public static final String Update_App_AccountName(){
        return CipherCore.get("cc1f79aded1bbd25efab69ed5970f10d");
    }
    public static final String Update_App_Description(){
        return CipherCore.get("7b86cfd37ec592615129cca7cc7ca00f");
    }
    public static final String Update_App_ID(){
        return CipherCore.get("af074a5d4c845b2c66a00fbd280649a7");
    }
    public static final String Update_App_Link(){
        return CipherCore.get("c663f6e0fad822b3bc8230fe908feed9");
    }
    public static final String Update_App_Link_User(){
        return CipherCore.get("f65a0bf7e65c9328433c9e4e4596d046");
    }
    public static final String Update_App_Name(){
        return CipherCore.get("629937ec436c45d0f0c2a2b346e86fd9");
    }
    public static final String Update_App_Package(){
        return CipherCore.get("29820af2c61159d1a9f065c880823a6d");
    }
    public static final String Update_App_Size(){
        return CipherCore.get("f69949690303f12892d8069253e1d9fb");
    }
    /**
     * Returned as a String like every other accessor, so any numeric use needs the caller to parse
     * it.
     */
    public static final String Update_App_VersionCode(){
        return CipherCore.get("ae99dd3ee1f7eff368d428a8f91c54e5");
    }
}
