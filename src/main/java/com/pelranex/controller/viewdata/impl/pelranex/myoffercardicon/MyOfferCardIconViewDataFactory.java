/*
 * Maps an offer's type code to the icon template view data that renders it, creating a new
 * instance on each call. Some codes share a template: 11 and 19, 13 and 20, 14 and 21. Codes
 * outside 11 to 27 give null, which callers must handle.
 */
package com.pelranex.controller.viewdata.impl.pelranex.myoffercardicon;

import com.pelranex.controller.viewdata.MyOfferCardIconViewData;
import com.pelranex.model.pelranex.MyOffer;

import javax.annotation.Nullable;

public class MyOfferCardIconViewDataFactory {

    @Nullable
    public static MyOfferCardIconViewData getMyOfferCardIconViewData(MyOffer myOffer) {
        MyOfferCardIconViewData viewData;
        // Switching on a String throws NullPointerException when offerType() returns null, so the
        // offer must carry a type code.
        switch (myOffer.offerType()) {
            // Codes are compared as exact strings, so "011" or " 11" falls through to the default
            // case.
            case "11":
            case "19":
                viewData = new MyOfferCardIconTemplate1ViewDataImpl(myOffer);
                break;
            case "12":
                viewData = new MyOfferCardIconTemplate2ViewDataImpl(myOffer);
                break;
            case "13":
            case "20":
                viewData = new MyOfferCardIconTemplate3ViewDataImpl(myOffer);
                break;
            case "14":
            case "21":
                viewData = new MyOfferCardIconTemplate4ViewDataImpl(myOffer);
                break;
            case "15":
                viewData = new MyOfferCardIconTemplate5ViewDataImpl(myOffer);
                break;
            case "16":
                viewData = new MyOfferCardIconTemplate6ViewDataImpl(myOffer);
                break;
            case "17":
                viewData = new MyOfferCardIconTemplate7ViewDataImpl(myOffer);
                break;
            case "18":
                viewData = new MyOfferCardIconTemplate8ViewDataImpl(myOffer);
                break;
            case "22":
                viewData = new MyOfferCardIconTemplate9ViewDataImpl(myOffer);
                break;
            case "23":
                viewData = new MyOfferCardIconTemplate10ViewDataImpl(myOffer);
                break;
            case "24":
                viewData = new MyOfferCardIconTemplate11ViewDataImpl(myOffer);
                break;
            case "25":
                viewData = new MyOfferCardIconTemplate12ViewDataImpl(myOffer);
                break;
            case "26":
                viewData = new MyOfferCardIconTemplate13ViewDataImpl(myOffer);
                break;
            case "27":
                viewData = new MyOfferCardIconTemplate14ViewDataImpl(myOffer);
                break;
            // An unmatched code yields null rather than a fallback template; this is why the
            // method is marked @Nullable.
            default:
                viewData = null;
                break;
        }

        return viewData;
    }
}
