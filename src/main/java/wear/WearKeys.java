package wear;

/**
 * Paths of the instrument data items shared with the watch.
 */
public final class WearKeys {

    private WearKeys() {
    }

    /**
     * One path per instrument below the base path, e.g. "/instruments/42/1" for id 42 of type 1.
     */
    public static String buildKey(String basePath, int id, int instrumentType) {
        return basePath + "/" + id + "/" + instrumentType;
    }
}
