/*
 * Unchecked exception whose message names the missing mod id and declines support for that setup.
 */
package edn.stratodonut.tallyho;

public class BadModListException extends RuntimeException {
    public BadModListException(String missingModId){
        super("Tallyho is not supported on this mod list. (Missing "+missingModId+") You will not receive support for this issue.");
    }
}
