package edn.stratodonut.tallyho;

/**
 * Bit n-1 of the mask is set while function key n is held.
 */
public interface IClientKeyConsumer {
    /**
     * accepts a byte bit mask for the function keys being pressed
     * @param keyMap bit mask for keys pressed
     */
    void onKeyPressed(byte keyMap);
}
