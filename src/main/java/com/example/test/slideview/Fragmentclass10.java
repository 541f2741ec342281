/*
 * Shows five buttons that each link out to a store listing, button N opening openappN. A click
 * first stops any animation on all five buttons through clearanim and plays the shared zoom
 * animation on the pressed button. After a 100 ms delay it then opens a system chooser for a view
 * intent on that URI. The buttons are looked up once in onCreateView and kept in fields that
 * clearanim relies on.
 */
package com.example.test.slideview;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import emoicons.com.slides.R;

import java.util.Timer;
import java.util.TimerTask;

public class Fragmentclass10 extends Fragment {
    /**
     * Assigned in onCreateView. clearanim dereferences all five, so it must not run before they
     * are set.
     */
    Button button1,button2,button3,button4,button5;
    /**
     * One Animation instance is shared by all five buttons, which is why every button is cleared
     * before one of them starts it.
     */
    Animation clickAnimation;
    private ObjectAnimator anim;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View ll = inflater.inflate(R.layout.activity_fragmentclass4, container, false ) ;
        button1 = ll.findViewById(R.id.Button1);
        button2 = ll.findViewById(R.id.Button2);
        button3 = ll.findViewById(R.id.Button3);
        button4 = ll.findViewById(R.id.Button4);
        button5 = ll.findViewById(R.id.Button5);
        clickAnimation  = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
        // Resets all five buttons once on creation, before any listener can run.
        clearanim();

        ll.findViewById(R.id.Button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Clears every button first, so no other button is left holding the shared
                 // animation when this one starts it.
                 clearanim();



                button1.startAnimation(clickAnimation);

                // Each click creates a new Timer that runs the task once, 100 ms later, on the
                // Timer's own background thread rather than the UI thread, then ends it. Nothing
                // opens if the fragment has left its activity by then.
                Timer t = new Timer();
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling from inside run is allowed. It stops this Timer's thread
                        // after its single execution instead of leaving one idle thread behind per
                        // click.
                        t.cancel();
                        if (!isAdded()) return;

                        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                        goToMarket.setData(Uri.parse(Constants.openapp1));
                        // createChooser makes the system picker, titled Select, appear even when a
                        // default handler for the URI exists.
                        startActivity(Intent.createChooser(goToMarket, "Select"));
                    }
                }, 100);




            }
        });
        // Same sequence as Button1 but opening openapp2. The five listeners differ only in the
        // button they animate and the URI they open.
        ll.findViewById(R.id.Button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearanim();
                button2.startAnimation(clickAnimation);
                Timer t = new Timer();
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        t.cancel();
                        if (!isAdded()) return;

                        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                        goToMarket.setData(Uri.parse(Constants.openapp2));
                        startActivity(Intent.createChooser(goToMarket, "Select"));
                    }
                }, 100);

            }
        });
        // Button3 animates itself and opens openapp3.
        ll.findViewById(R.id.Button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearanim();
                button3.startAnimation(clickAnimation);

                Timer t = new Timer();
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        t.cancel();
                        if (!isAdded()) return;

                        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                        goToMarket.setData(Uri.parse(Constants.openapp3));
                        startActivity(Intent.createChooser(goToMarket, "Select"));
                    }
                }, 100);

            }
        });
        // Button4 animates itself and opens openapp4.
        ll.findViewById(R.id.Button4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearanim();
                button4.startAnimation(clickAnimation);
                Timer t = new Timer();
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        t.cancel();
                        if (!isAdded()) return;

                        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                        goToMarket.setData(Uri.parse(Constants.openapp4));
                        startActivity(Intent.createChooser(goToMarket, "Select"));
                    }
                }, 100);

            }
        });
        // Button5 opens openapp5, the last of the five listings.
        ll.findViewById(R.id.Button5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearanim();
                button5.startAnimation(clickAnimation);
                Timer t = new Timer();
                t.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        t.cancel();
                        if (!isAdded()) return;

                        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                        goToMarket.setData(Uri.parse(Constants.openapp5));
                        startActivity(Intent.createChooser(goToMarket, "Select"));
                    }
                }, 100);

            }
        });

        return ll;
    }
    /**
     * Stops any animation on each of the five buttons. It takes no argument, so the pressed button
     * is cleared too and then restarted by its own listener.
     */
    public void clearanim() {
        button1.clearAnimation();
        button2.clearAnimation();
        button3.clearAnimation();
        button4.clearAnimation();
        button5.clearAnimation();


    }


}
