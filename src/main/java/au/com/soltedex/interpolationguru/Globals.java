package au.com.soltedex.interpolationguru;

public class Globals {

    private Globals() {
    }

    // Length of the free trial in days.
    public final static long FREE_DAYS = 7;
    /**
     * Must be kept matching FREE_DAYS by hand; it is not derived from it.
     */
    public final static String FREE_DAYS_TEXT_LOWER_CASE = "seven";

    // Number of hours rewarded to the user.
    public final static int REWARD_HOURS = 1;
    /**
     * Text form of REWARD_HOURS, which also has to be updated by hand when the number changes.
     */
    public final static String REWARD_HOURS_TEXT_LOWER_CASE = "one hour";

    // In-app product ids for tips.
    public final static String TIP_SKU_01 = "interpolation_master_tip_01";
    public final static String TIP_SKU_02 = "interpolation_master_tip_02";
    public final static String TIP_SKU_03 = "interpolation_master_tip_03";
}
