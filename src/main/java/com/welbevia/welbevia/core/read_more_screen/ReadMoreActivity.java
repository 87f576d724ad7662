/*
 * Shows a titled list screen backed by a presenter. onCreate inflates the layout, sets up a
 * vertical RecyclerView with nested scrolling off, styles the toolbar, and then builds a
 * ReadMorePresenterImpl from this view and the launching intent. On each resume the presenter is
 * started. showItems is the view callback that sets the toolbar title and fills the list, which
 * ties display to the presenter's lifecycle rather than to onCreate.
 */
package com.welbevia.welbevia.core.read_more_screen;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welbevia.welbevia.ucshared.models.ReadMoreDisplayModel;

import java.util.ArrayList;

import app.main.lib.core.Colors;
import app.main.lib.core.Drawables;
import app.main.lib.core.Ids;
import app.main.lib.core.Layouts;
import app.main.lib.core.readmore.ReadMoreAdapter;
import app.main.lib.core.readmore.ReadMorePresenter;
import app.main.lib.core.readmore.ReadMorePresenterImpl;
import app.main.lib.core.readmore.ReadMoreView;
import com.welbevia.welbevia.ucshared.base.UcBaseActivity;
import app.main.lib.shared.logging.ErrorReporter;

public class ReadMoreActivity extends UcBaseActivity implements ReadMoreView {

    public RecyclerView recyclerView;
    public ReadMorePresenterImpl presenter;
    public Toolbar toolbar;

    /**
     * Must run after setContentView, because it looks the toolbar up in the inflated layout.
     */
    public final void initToolbar() {
        toolbar = findViewById(Ids.toolbar);
        setToolbar(toolbar);

        Drawable upArrow = ContextCompat.getDrawable(this, Drawables.back_arrow);
        // Mutating gives this drawable its own state, so the tint below does not change other
        // users of the same back-arrow resource.
        upArrow = upArrow.mutate();

        upArrow.setColorFilter(ContextCompat.getColor(this, Colors.toolbar_icon_tint), PorterDuff.Mode.SRC_ATOP);

        // The indicator is set only when setToolbar produced a support action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
    }

    /**
     * If the presenter is not a ReadMorePresenterImpl, the cast failure is reported and the field
     * keeps its previous value.
     */
    @Override
    public void setPresenter(@NonNull ReadMorePresenter readMorePresenter) {
        try {
            this.presenter = (ReadMorePresenterImpl) readMorePresenter;
        } catch (ClassCastException e) {
            e.printStackTrace();
            ErrorReporter.report(this, e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Layouts.activity_read_more);

        recyclerView = findViewById(Ids.read_more_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);

        initToolbar();
        // Built last, so recyclerView and toolbar are already assigned if the presenter calls
        // showItems.
        presenter = new ReadMorePresenterImpl(this, getIntent());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen starts the presenter again; a null
        // presenter is only reported.
        if(presenter != null) {
            presenter.onStart();
        } else {
            ErrorReporter.report(this, "presenter not set");
        }
    }

    @Override
    public void showItems(String title, ArrayList<ReadMoreDisplayModel> data) {
        toolbar.setTitle(title);
        // Each call replaces the adapter with a new one, so the whole list is rebuilt from data.
        ReadMoreAdapter adapter = new ReadMoreAdapter(data);
        recyclerView.setAdapter(adapter);
    }
}
