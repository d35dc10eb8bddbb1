/*
 * Activity that only shows the activity_test layout, with no other state or behaviour.
 */
package cab.tallano.snappdialog;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import resources.LayoutResources;

public class TestActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_test);
    }
}
