/*
 * Measures the distance in kilometres between two points on the WGS-84 ellipsoid with Vincenty's
 * inverse formula. It first refines the longitude difference on the auxiliary sphere until the
 * change becomes negligible, then applies the series correction for ellipsoid flattening.
 */
package com.pelranex.util;

public abstract class LocationUtil {

    /**
     * Arguments are in degrees and ordered both latitudes first, then both longitudes, not point
     * by point.
     */
    public static double distanceInKM(final double lat1, final double lat2,
                                      final double lng1, final double lng2) {
        //Following the Vincenty formula (WGS84)
        final double a = 6378137, b = 6356752.3142, f = 1 / 298.257223563; // WGS-84 ellipsoid params.
        double L = lng2 * (Math.PI / 180) - lng1 * (Math.PI / 180);
        double U1 = Math.atan(Math.tan(lat1 * (Math.PI / 180)) * (1 - f));
        double U2 = Math.atan((1 - f) * Math.tan(lat2 * (Math.PI / 180)));

        double sinU1 = Math.sin(U1), cosU1 = Math.cos(U1);
        double sinU2 = Math.sin(U2), cosU2 = Math.cos(U2);

        double lambda = L, lambdaP, iterLimit = 20;
        double cosSqAlpha, sinSigma, cosSigma, cos2SigmaM, sigma, sinLambda, cosLambda;
        do {
            sinLambda = Math.sin(lambda);
            cosLambda = Math.cos(lambda);
            sinSigma = Math.sqrt((cosU2 * sinLambda) * (cosU2 * sinLambda) +
                    (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda) * (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda));
            cosSigma = sinU1 * sinU2 + cosU1 * cosU2 * cosLambda;
            sigma = Math.atan2(sinSigma, cosSigma);
            // When sinSigma is 0 the two points coincide, so sinAlpha is forced to 0 to avoid
            // dividing by zero; sigma is then 0 and the distance comes out 0.
            double sinAlpha = sinSigma == 0 ? 0 : cosU1 * cosU2 * sinLambda / sinSigma;
            cosSqAlpha = 1 - sinAlpha * sinAlpha;
            // cosSqAlpha is 0 only for a line along the equator, where the term is set to 0
            // instead of dividing by zero.
            cos2SigmaM = cosSqAlpha == 0 ? 0 : cosSigma - 2 * sinU1 * sinU2 / cosSqAlpha;

            double C = f / 16 * cosSqAlpha * (4 + f * (4 - 3 * cosSqAlpha));
            lambdaP = lambda;
            lambda = L + (1 - C) * f * sinAlpha * (sigma + C * sinSigma * (cos2SigmaM + C * cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)));
        } while (!(Math.abs((lambda - lambdaP) / lambda) < 1e-12) && --iterLimit > 0);

        double uSq = cosSqAlpha * ((a * a - b * b) / (b * b));
        double A = 1 + uSq / 16384 * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)));
        double B = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)));
        double deltaSigma = B * sinSigma * (cos2SigmaM + B / 4 * (cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM) -
                (B / 6 * cos2SigmaM * (-3 + 4 * sinSigma * sinSigma) * (-3 + 4 * cos2SigmaM * cos2SigmaM))));

        // The metre result is narrowed to float before dividing by 1000, so the kilometre value
        // carries only float precision.
        float distance = (float) (b * A * (sigma - deltaSigma));
        return distance / 1000;
    }
}
