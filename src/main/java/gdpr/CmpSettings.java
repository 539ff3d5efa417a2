/*
 * Immutable holder for the four values the consent manager is created with: property id, account
 * name, timeout and pmId. The constructor sets them once, and the getters read them.
 */
package gdpr;

public class CmpSettings {

    private final int propertyId;
    private final String accountName;
    private final int timeout;
    private final String pmId;


    public CmpSettings(final int propertyId, final String accountName, final int timeout, final String pmId) {
        this.propertyId = propertyId;
        this.accountName = accountName;
        this.timeout = timeout;
        this.pmId = pmId;
    }


    public int getPropertyId() {
        return propertyId;
    }


    public String getPmId() {
        return pmId;
    }


    public String getAccountName() {
        return accountName;
    }


    public int getTimeout() {
        return timeout;
    }
}
