/*
 * Holds an offer's customer and transaction limits and progress, copied as ints from
 * myOffer.offerLimits() at construction. Turns them into a row of numbered circles and a "used X
 * of Y" line. The circle row shows a window of numbers around the current progress, plus a final
 * circle for the limit itself.
 */
package com.pelranex.controller.viewdata.impl.pelranex;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.MyOfferCustomerTransactionCircleViewData;
import com.pelranex.controller.viewdata.MyOfferTransactionViewData;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.controller.viewdata.impl.MyOfferCustomerTransactionViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.pelranex.MyOffer;

import java.util.ArrayList;
import java.util.List;

public class MyOfferTransactionViewDataImpl extends InjectableViewData implements MyOfferTransactionViewData
{
    private static final int MAXIMUM_NUMBER_OF_CIRCLES = 10;

    private final int customerProgress;
    private final int customerLimit;
    private final int transactionProgress;
    private final int transactionLimit;

    LocalizedStringSource localizedStringSource;

    public MyOfferTransactionViewDataImpl(MyOffer myOffer)
    {
        this.customerProgress = myOffer.offerLimits().customer().progress();
        this.customerLimit = myOffer.offerLimits().customer().limit();
        this.transactionProgress = myOffer.offerLimits().transaction().progress();
        this.transactionLimit = myOffer.offerLimits().transaction().limit();
    }

    @Override
    public List<MyOfferCustomerTransactionCircleViewData> getCustomerTransactionCircleViewDataList(int maximumNumberOfCircles)
    {
        List<MyOfferCustomerTransactionCircleViewData> myOfferCustomerTransactionCircleViewDataList = new ArrayList<>();

        if (customerLimit == 0)
        {
            return myOfferCustomerTransactionCircleViewDataList;
        }

        // maximumNumberOfCircles must be at least 2, since overflowMarker is a divisor below. With
        // 10 circles, 9 numbered slots come before the limit circle, and progress picks the block
        // of 9: progress 12 gives slots 10 to 18.
        int overflowMarker = maximumNumberOfCircles - 1;

        int lowerBound = 1 + overflowMarker * ((customerProgress - 1) / overflowMarker);
        int upperBound = lowerBound + overflowMarker - 1;

        // Near the limit the window slides back to end just below it. With limit 5 and progress 3,
        // the window is first 1 to 9, then 1 to 4 after clamping, followed by the circle for 5.
        if (upperBound >= customerLimit)
        {
            upperBound = customerLimit - 1;
            lowerBound = upperBound - (overflowMarker - 1);

            if (lowerBound < 1)
            {
                lowerBound = 1;
            }
        }

        // Numbers up to customerProgress are marked as reached. The final circle is reached only
        // when progress equals the limit.
        for (int i = lowerBound; i <= upperBound; i++)
        {
            myOfferCustomerTransactionCircleViewDataList.add(new MyOfferCustomerTransactionViewDataImpl(Integer.toString(i),
                                                                                                        i <= customerProgress,
                                                                                                        false));
        }

        boolean isValidated = customerProgress == customerLimit ? true : false;
        // The last argument is true when numbers between the window and the limit are skipped.
        // Limit 30 with window 10 to 18 gives true; limit 5 with window 1 to 4 gives false.
        myOfferCustomerTransactionCircleViewDataList.add(new MyOfferCustomerTransactionViewDataImpl(String.valueOf(customerLimit),
                                                                                                    isValidated,
                                                                                                    customerLimit > (upperBound + 1)));

        return myOfferCustomerTransactionCircleViewDataList;
    }

    @Override
    public String getTransactionsText()
    {
        return localizedStringSource.get(LocalizedString.MYOFFERS_TRANSACTIONS_USED) + " " + transactionProgress + " " + localizedStringSource.get(LocalizedString.MYOFFERS_TRANSACTIONS_OF) + " " + transactionLimit;
    }

    @Override
    public boolean shouldDisplayCustomerTransactionCircles()
    {
        return customerLimit > 1 && customerProgress > 0;
    }

    @Override
    public boolean shouldDisplayTransactionText()
    {
        return transactionLimit > 1 && transactionProgress > 0;
    }

    @Override
    public int getMaximumNumberOfCircles()
    {
        return MAXIMUM_NUMBER_OF_CIRCLES;
    }
}
