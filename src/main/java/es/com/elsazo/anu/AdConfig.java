package es.com.elsazo.anu;

/**
 * Ad and rating settings.
 */
public class AdConfig {

    /**
     * Lets the menu open the rate dialog, once, for installs from the store.
     */
    public static boolean rateDialogEnabled = true;

}
