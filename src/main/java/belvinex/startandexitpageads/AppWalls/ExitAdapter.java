/*
 * Builds each row of a RecyclerView list of HomeValue entries in code, sized from the screen
 * height measured once in the constructor. onCreateViewHolder chooses layout parameters into
 * shared fields and makes a CardView, which the ViewHolder constructor then fills with an icon
 * area and a one-line title. onBindViewHolder sets the title, starts a background icon download,
 * and attaches a click listener that opens the entry's URL and posts its name through ReportClick.
 * Row positions stored as view tags link each bind to its click handler and to the download's
 * result check.
 */
package belvinex.startandexitpageads.AppWalls;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;

public class ExitAdapter extends RecyclerView.Adapter<ExitAdapter.ViewHolder> {

    Activity activity;
    String Appname;

    /**
     * Held by reference from the constructor, not copied.
     */
    private List<HomeValue> homeList;
    private LayoutInflater inflater;
    HomeValue currentPost;
    /**
     * Rebuilt on every onCreateViewHolder call and read by the ViewHolder constructor that follows
     * it, so each holder gets the set chosen for the current screen height.
     */
    LinearLayout.LayoutParams paramsm,paramsmll,pbparams,paramsmImg;
    /**
     * Card most recently made by onCreateViewHolder; the ViewHolder constructor adds its content
     * to this field, so it must be assigned before a holder is built.
     */
    CardView cv;
    /**
     * Screen size in pixels from the default display, read once when the adapter is made; nothing
     * in this class updates them afterwards.
     */
    int width,height;

    public ExitAdapter(Activity context, List<HomeValue> contests) {
        activity = context;

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        this.homeList = contests;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        cv = new CardView(activity);

        // Three size tiers keyed on screen height in pixels: up to 900, 901 to 1280, and above. A
        // 720x1280 screen lands in the middle tier, giving 200-pixel rows with 12/6 margins and a
        // 160-pixel square icon and progress bar.
        if(height<=900){

            paramsm= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,140);
            paramsm.setMargins(10, 5, 10, 5);

            paramsmll= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,140);

            pbparams = new LinearLayout.LayoutParams(120,120);
            paramsmImg= new LinearLayout.LayoutParams(120,120);

            paramsmll.setMargins(10, 0,0,0);

        }else if(height>900 && height<=1280){


            paramsm= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,200);
            paramsm.setMargins(12, 6, 12, 6);

            paramsmll= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,200);

            pbparams= new LinearLayout.LayoutParams(160,160);
            paramsmImg= new LinearLayout.LayoutParams(160,160);

            paramsmll.setMargins(15, 0,0,0);

        }else{

            paramsm= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,260);
            paramsm.setMargins(16, 8, 16, 8);

            paramsmll= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,260);
            pbparams= new LinearLayout.LayoutParams(220,220);
            paramsmImg= new LinearLayout.LayoutParams(220,220);

            paramsmll.setMargins(20, 0,0,0);
        }

        paramsm.gravity=Gravity.CENTER_VERTICAL;
        cv.setCardBackgroundColor(Color.parseColor("#fafafa"));
        cv.setClickable(true);
        cv.setFocusable(true);
        cv.setLayoutParams(paramsm);

        // The holder's constructor appends the row content to cv, which is this same card.
        return new ExitAdapter.ViewHolder(cv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // currentPost is overwritten on every bind, so it reflects only the latest bound row; the
        // click handler reads from homeList by tag instead.
        currentPost = homeList.get(position);
        holder.TV_Title.setText(currentPost.getNameTitle());

        holder.imageView.setTag(currentPost.getImage());
        holder.TV_Title.setTag(position);
        holder.linearLayout.setTag(position);
        // The image view ends up tagged with the position, which DownloadImageTask captures in its
        // constructor and compares in onPostExecute, so this tag must be set before the task is
        // created.
        holder.imageView.setTag(position);

        // A new download starts on every bind, including a rebind of a recycled row; an earlier
        // task for that row finds the tag changed and drops its result.
        new DownloadImageTask(holder.imageView, holder.pb).execute(homeList.get(position).getImage());

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tag set on the row at bind time, so it matches
                // whatever entry the row currently shows.
                int position=(int) v.getTag();

                // ReportClick posts the name that execute hands it.
                Appname=homeList.get(position).getNameTitle();
                // The view intent starts before the click report; the report runs in the
                // background and its outcome does not affect navigation.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(homeList.get(position).getUrls())));
                new ReportClick().execute(Appname);
            }
        });
    }

    /**
     * Posts one form field, name, to a fixed endpoint for each click; the response is not read.
     */
    public class ReportClick extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {

            try {

                HttpClient httpclient = new DefaultHttpClient();
                // Reads wait at most 2000 ms for data.
                httpclient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,2000);

                HttpPost httppost = new HttpPost("http://appwall.example/NewAppWall/public/ExitAppWallClicks.php");

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
                nameValuePairs.add(new BasicNameValuePair("name", params[0]));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                // Execute HTTP Post Request
                httpclient.execute(httppost);
                httpclient.getConnectionManager().shutdown();
                Log.d("TAG", "successfully counted clicks");
            } catch (Exception e) {
                // Any failure, including network errors, is only logged; nothing is retried or
                // shown to the user.
                Log.d("TAG", ""+e);
            }
            return null;

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return (null != homeList ? homeList.size() : 0);
    }

    /**
     * Builds the row as card, then a horizontal layout holding a relative layout with the progress
     * bar and icon, followed by a vertical layout with the title. It reads the adapter's cv and
     * layout parameter fields, so it must be built only from onCreateViewHolder right after they
     * are set.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView TV_Title;
        ImageView imageView;
        ProgressBar pb;
        LinearLayout linearLayout,linearLayout1;

        public ViewHolder(View itemView) {
            super(itemView);

            linearLayout = new LinearLayout(activity);
            LinearLayout.LayoutParams paramsml = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            paramsml.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(paramsml);

            RelativeLayout rl = new RelativeLayout(activity);
            RelativeLayout.LayoutParams r1params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            r1params.addRule(RelativeLayout.START_OF);
            rl.setLayoutParams(r1params);
            rl.setGravity(Gravity.CENTER_VERTICAL);


            pb = new ProgressBar(activity);
            pbparams.gravity=Gravity.CENTER_VERTICAL;
            pb.setLayoutParams(pbparams);

            imageView = new ImageView(activity);paramsmImg.setMargins(8,0,0,0);
            paramsmImg.gravity=Gravity.CENTER_VERTICAL;
            imageView.setLayoutParams(paramsmImg);

            // Both children sit in the same RelativeLayout without positioning rules, so the icon,
            // added second, overlaps the progress bar.
            rl.addView(pb);
            rl.addView(imageView);

            linearLayout1 = new LinearLayout(activity);
            linearLayout1.setOrientation(LinearLayout.VERTICAL);
            paramsmll.gravity=Gravity.CENTER_VERTICAL;
            linearLayout1.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout1.setLayoutParams(paramsmll);

            TV_Title = new TextView(activity);
            TV_Title.setMaxLines(1);
            TV_Title.setGravity(Gravity.CENTER_VERTICAL);
            TV_Title.setTextColor(Color.parseColor("#717171"));
            TV_Title.setTypeface(Typeface.SERIF);
            TV_Title.setSingleLine(true);

            // Heights above 1920 match no branch and keep the TextView's default size; a 1080x1920
            // screen gets 18sp, a 1440x2560 screen the default.
            if(height<=800){
                TV_Title.setTextSize(14);
            }else if(height>800 && height<=1280){
                TV_Title.setTextSize(16);
            }else if(height>1280 && height<=1920){
                TV_Title.setTextSize(18);
            }

            linearLayout1.addView(TV_Title);

            linearLayout.addView(rl);
            linearLayout.addView(linearLayout1);
            // cv is the itemView passed to this constructor.
            cv.addView(linearLayout);
        }
    }

    /**
     * Loads one icon bitmap from a URL off the UI thread and shows it only if the target row still
     * carries the position it had when the task was created.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

        ImageView bmImage;
        ProgressBar pb;
        // The row position that the ImageView is tagged with when this download starts.
        Object position;

        public DownloadImageTask(ImageView bmImage, ProgressBar pb) {
            this.bmImage = bmImage;
            // The progress bar of this row's holder.
            this.pb = pb;
            this.position = bmImage.getTag();
            // Runs on the calling thread, the UI thread in onBindViewHolder, so the spinner shows
            // at once.
            pb.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(String... urls) {

            String urldisplay = urls[0];
            Bitmap mIcon = null;

            try {
                // Any failure to open or read leaves mIcon null, and BitmapFactory also returns
                // null for data it cannot decode.
                InputStream in = new URL(urldisplay).openStream();
                mIcon = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {

                // The exception message may be null, which Log does not take.
                Log.e("Error", "" + e.getMessage());
                e.printStackTrace();
            }
            return mIcon;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A row that was recycled for another position while this ran keeps its new icon.
            if (position.equals(bmImage.getTag())) {
                pb.setVisibility(View.INVISIBLE);
                // A null result from a failed download clears the icon while the spinner is still
                // hidden.
                bmImage.setImageBitmap(result);
            }
        }
    }
}
