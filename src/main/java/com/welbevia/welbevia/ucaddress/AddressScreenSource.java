/*
 * Four address screen sources: add_newaddress, edit_address, select_address, summary.
 */
package com.welbevia.welbevia.ucaddress;

public enum AddressScreenSource {
    add_newaddress,
    edit_address,
    select_address,
    summary
}
