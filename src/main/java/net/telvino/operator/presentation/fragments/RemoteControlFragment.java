/*
 * Draws a remote control panel: fifteen image buttons and one shared indicator light. Every button
 * uses this fragment as its touch listener, and onTouch maps the touched view's id to its button
 * field and hands it to animateButton. animateButton swaps the button and indicator drawables
 * between pressed and normal on finger down and finger up. In this code the touches change only
 * images; no button sends anything or starts any other action.
 */
package net.telvino.operator.presentation.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import net.telvino.operator.R;

/**
 * Класс, отвечающий за визуальное отображение Панели управления
 */

public class RemoteControlFragment extends ParentFragment implements View.OnTouchListener{

    /**
     * Each is bound in onCreateView and used only by onTouch to find which button to redraw.
     */
    private ImageButton addAmmunitionBtn;
    private ImageButton addHitPointsBtn;
    private ImageButton removePlayerBtn;
    private ImageButton beamPowerBtn;
    private ImageButton gameStartBtn;
    private ImageButton redTeamBtn;
    private ImageButton blueTeamBtn;
    private ImageButton yellowTeamBtn;
    private ImageButton greenTeamBtn;
    private ImageButton medicBtn;
    private ImageButton vampireBtn;
    private ImageButton zombieBtn;
    private ImageButton hostageBtn;
    private ImageButton sniperBtn;
    private ImageButton stormtrooperBtn;

    /**
     * One light shared by all buttons: it shows pressed while any button is held and returns to
     * normal on finger up.
     */
    private ImageView indicator;

    private View view;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // Sets the activity title each time the view is created, so coming back to this panel
        // restores its title.
        view = inflater.inflate(R.layout.fragment_remote_control, container, false);
        setRootView(view);
        getActivity().setTitle(getString(R.string.remote_control));

        indicator = (ImageView) view.findViewById(R.id.remote_control_green_indicator);

        addAmmunitionBtn = (ImageButton) view.findViewById(R.id.remote_control_add_ammunition);
        addHitPointsBtn = (ImageButton) view.findViewById(R.id.remote_control_add_hit_points);
        removePlayerBtn = (ImageButton) view.findViewById(R.id.remote_control_remove_player);
        beamPowerBtn = (ImageButton) view.findViewById(R.id.remote_control_beam_power);
        gameStartBtn = (ImageButton) view.findViewById(R.id.remote_control_game_start);
        redTeamBtn = (ImageButton) view.findViewById(R.id.remote_control_red_team_button);
        blueTeamBtn = (ImageButton) view.findViewById(R.id.remote_control_blue_team_button);
        yellowTeamBtn = (ImageButton) view.findViewById(R.id.remote_control_yellow_team_button);
        greenTeamBtn = (ImageButton) view.findViewById(R.id.remote_control_green_team_button);
        medicBtn = (ImageButton) view.findViewById(R.id.remote_control_medic_button);
        vampireBtn = (ImageButton) view.findViewById(R.id.remote_control_vampire_button);
        zombieBtn = (ImageButton) view.findViewById(R.id.remote_control_zombie_button);
        hostageBtn = (ImageButton) view.findViewById(R.id.remote_control_hostage_button);
        sniperBtn = (ImageButton) view.findViewById(R.id.remote_control_sniper_button);
        stormtrooperBtn = (ImageButton) view.findViewById(R.id.remote_control_stormtrooper_button);

        // The same listener serves every button; onTouch tells them apart by view id.
        addAmmunitionBtn.setOnTouchListener(this);
        addHitPointsBtn.setOnTouchListener(this);
        removePlayerBtn.setOnTouchListener(this);
        beamPowerBtn.setOnTouchListener(this);
        gameStartBtn.setOnTouchListener(this);
        redTeamBtn.setOnTouchListener(this);
        blueTeamBtn.setOnTouchListener(this);
        yellowTeamBtn.setOnTouchListener(this);
        greenTeamBtn.setOnTouchListener(this);
        medicBtn.setOnTouchListener(this);
        vampireBtn.setOnTouchListener(this);
        zombieBtn.setOnTouchListener(this);
        hostageBtn.setOnTouchListener(this);
        sniperBtn.setOnTouchListener(this);
        stormtrooperBtn.setOnTouchListener(this);

        return view;
    }

    public static RemoteControlFragment newInstance() {
        RemoteControlFragment fragment = new RemoteControlFragment();
        return fragment;
    }

    /**
     * The view id picks the field to animate. An id missing from the switch is ignored, but the
     * event is still consumed by the return below.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.remote_control_add_ammunition: 	animateButton(addAmmunitionBtn, event);
                break;
            case R.id.remote_control_add_hit_points: 	animateButton(addHitPointsBtn, event);
                break;
            case R.id.remote_control_beam_power:		animateButton(beamPowerBtn, event);
                break;
            case R.id.remote_control_blue_team_button:  animateButton(blueTeamBtn, event);
                break;
            case R.id.remote_control_game_start:		animateButton(gameStartBtn, event);
                break;
            case R.id.remote_control_green_team_button: animateButton(greenTeamBtn, event);
                break;
            case R.id.remote_control_hostage_button:	animateButton(hostageBtn, event);
                break;
            case R.id.remote_control_medic_button:		animateButton(medicBtn, event);
                break;
            case R.id.remote_control_red_team_button:	animateButton(redTeamBtn, event);
                break;
            case R.id.remote_control_remove_player:		animateButton(removePlayerBtn, event);
                break;
            case R.id.remote_control_sniper_button:		animateButton(sniperBtn, event);
                break;
            case R.id.remote_control_stormtrooper_button:	animateButton(stormtrooperBtn, event);
                break;
            case R.id.remote_control_vampire_button:	animateButton(vampireBtn, event);
                break;
            case R.id.remote_control_yellow_team_button:animateButton(yellowTeamBtn, event);
                break;
            case R.id.remote_control_zombie_button:		animateButton(zombieBtn, event);
                break;
        }
        // Returning true consumes every touch, so the buttons' own default handling, such as click
        // callbacks and pressed-state drawables, does not run; the drawables set in animateButton
        // take its place.
        return true;
    }

    /**
     * Only finger down and finger up change the images; moves and any other action leave the
     * current drawables as they are. For example, down on the medic button shows both pressed
     * images, and lifting the finger restores both.
     */
    private void animateButton(ImageButton button, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            indicator.setImageResource(R.drawable.remote_control_green_indicator_pressed);
            button.setBackgroundResource(R.drawable.remote_control_round_button_pressed);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            indicator.setImageResource(R.drawable.remote_control_green_indicator);
            button.setBackgroundResource(R.drawable.remote_control_round_button);
        }
    }
}
