// Stand-in for Flipp's fork of Picasso (com.flipp.picasso), served only from Flipp's own repository.
package com.flipp.picasso;

public interface Callback {
    void onSuccess();

    void onError();
}
