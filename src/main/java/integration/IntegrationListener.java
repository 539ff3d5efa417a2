package integration;

public interface IntegrationListener {
    /**
     * Called to set whether the integration is loading.
     */
    void setLoading(boolean isLoading);

    /**
     * Called to switch between the small and the big dialog height.
     */
    void setBigHeight(boolean big);

}
