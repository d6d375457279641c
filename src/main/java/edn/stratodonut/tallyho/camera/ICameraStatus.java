/*
 * Implementers report a status as a string.
 */
package edn.stratodonut.tallyho.camera;

public interface ICameraStatus {
    String getStatus();
}
