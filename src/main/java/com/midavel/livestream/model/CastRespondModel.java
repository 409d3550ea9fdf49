/*
 * Holds a list of CastRespondPoJo entries, with no accessor to read it back.
 */
package com.midavel.livestream.model;

import java.util.List;

public class CastRespondModel {

    private List<CastRespondPoJo> data;

}
