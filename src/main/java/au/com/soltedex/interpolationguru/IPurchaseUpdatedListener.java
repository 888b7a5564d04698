package au.com.soltedex.interpolationguru;

/**
 * Implemented by screens that show what is bought; MainActivity calls it for each tip bought.
 */
public interface IPurchaseUpdatedListener {
    /**
     * Called with the SKU of the tip whose purchase came through.
     */
    void onPurchaseUpdated(String productSku);
}
