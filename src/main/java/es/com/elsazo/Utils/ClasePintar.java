package es.com.elsazo.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import es.com.elsazo.Menu_Activity;
import es.com.elsazo.Pintar_Activity;
import es.com.elsazo.R;

import java.util.ArrayList;

/**
 * Custom view that paints textured strokes over a background bitmap. Finished strokes live in
 * strokes and are replayed on every redraw, and undoneStrokes holds those removed by undo.
 */
public class ClasePintar extends View {
    // paint variables
    float strokeWidth;
    float blurRadius;
    Bitmap textureFirst;
    Bitmap textureSecond;
    Bitmap background;
    private BitmapShader shaderFirst;
    private BitmapShader shaderSecond;
    int scaledWidth;
    int scaledHeight;
    Paint paint = new Paint();

    //  Touch interaction
    float lastX;
    float lastY;

    //Path
    Path path = new Path();

    //Pencil size and shader type
    int brushSize;
    int shaderType;

    //List: Strokes
    ArrayList<BrushStroke> undoneStrokes = new ArrayList<BrushStroke>();
    ArrayList<BrushStroke> strokes = new ArrayList<BrushStroke>();

    //View Width and Height
    int width, height;

    /*Interface to dispatch onSizeChanged event*/
    private SizeChangedListener listener;

    // Pointer bitmap stuff
    Bitmap pointerBitmap;
    float pointerX;
    float pointerY;
    float rotation;

    /*Pointer Angle*/
    float pointerAngle;

    /*Touched at least once*/
    boolean touched;

    Context context;
    private Vibrator vibrator;


    public ClasePintar(Context context) {
        super(context);
        this.context = context;
    }

    public ClasePintar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ClasePintar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /*Method:Initialize the bitmaps, shaders and paint
      Call this method from outside this class*/
    public void setImages(Bitmap _background, Bitmap _textureFirst, Bitmap _textureSecond, int scaledWidth, int scaledHeight) {
        // Must be called before the view is first drawn, because onDraw draws background and
        // pointerBitmap without a null check. The stroke sizes also depend on scaledWidth, which
        // is set here.
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;

        this.background = Bitmap.createScaledBitmap(_background, this.scaledWidth, this.scaledHeight, true);

        // Both textures are scaled to the background's size and drawn from the origin, so each
        // texture pixel falls on the background pixel at the same place.
        this.textureFirst = Bitmap.createScaledBitmap(_textureFirst, this.scaledWidth, this.scaledHeight, true);
        this.textureSecond = Bitmap.createScaledBitmap(_textureSecond, this.scaledWidth, this.scaledHeight, true);
        shaderFirst = new BitmapShader(textureFirst, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shaderSecond = new BitmapShader(textureSecond, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setStyle(Paint.Style.STROKE);

        /*Create scaled pointer bitmaps*/
        //noinspection ResourceType
        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.puntero_afeitadora);
        // The pointer is 16% of the width by 30% of the height, e.g. 1000x800 gives 160x240.
        pointerBitmap = Bitmap.createScaledBitmap(pointerBitmap, (int) (this.scaledWidth * .16f), (int) (this.scaledHeight * .30f), true);

        // This must run after the shaders exist. The defaults are brush size 2 and the first
        // shader.
        setPincelSize(2);
        setShaderType(1);
    }

    public void setShaderType(int shaderType) {
        this.shaderType = shaderType;
        // Any value other than 1 selects the second shader.
        if (this.shaderType == 1) {
            paint.setShader(shaderFirst);
        } else {
            paint.setShader(shaderSecond);
        }

        /*Setting bitmap filter in your paint allows anti-aliasing when scaling or rotating the bitmap*/
        paint.setFilterBitmap(true);
    }


    /*Pencil size
    We set the paint width and blur radius in pixels according to the size of screen shot bitmap.
    setMaskFilter sets a mask filter (such as a blur) to use for drawing the desired radius.*/

    public void setPincelSize(int brushSize) {
        this.brushSize = brushSize;
        // This is integer arithmetic that truncates, e.g. scaledWidth 1080 with size 2 gives
        // stroke 81 and blur 5 (5.4 truncated). A size other than 1 to 3 keeps the previous width
        // and blur but still reapplies them.
        switch (this.brushSize) {
            case 1:
                strokeWidth = (this.scaledWidth * 50) / 1000;
                blurRadius = (this.scaledWidth * 4) / 1000;
                break;

            case 2:
                strokeWidth = (this.scaledWidth * 75) / 1000;
                blurRadius = (this.scaledWidth * 5) / 1000;
                break;

            case 3:
                strokeWidth = (this.scaledWidth * 100) / 1000;
                blurRadius = (this.scaledWidth * 6) / 1000;
                break;
        }
        paint.setStrokeWidth(strokeWidth);
        paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
    }

    /*Dispatches onDraw event to repaint the view:
    Method:This method is called every time the view is invalidated*/

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        /*Save the brush size and shader type because redrawing the saved strokes changes them*/
        int savedBrushSize = this.brushSize;
        int savedShaderType = this.shaderType;

        //Draw the background bitmap
        canvas.drawBitmap(background, 0, 0, null);

        //Redraw the brushStrokes in the list(first shader)
        /*We iterate through the strokes list and draw each path with the paint size and shader
        type that we have saved in BrushStroke object*/

        for (int i = 0; i < strokes.size(); i++) {

            // Strokes are drawn in this order: first-shader strokes, then the stroke in progress,
            // then second-shader strokes. Second-shader strokes therefore always cover the others,
            // whatever order they were made in.
            if (strokes.get(i).getShaderType() == 1) {
                setPincelSize(strokes.get(i).getBrushSize());
                setShaderType(strokes.get(i).getShaderType());
                canvas.drawPath(strokes.get(i).getPath(), paint);

            }
        }

        // Restore the current brushSize and shader changed by the redrawing above
        setPincelSize(savedBrushSize);
        // The settings must be restored before the path in progress is drawn, or it would take the
        // size and shader of the last replayed stroke.
        setShaderType(savedShaderType);

        //Draw the current stroke
        canvas.drawPath(path, paint);

        //Redraw the brushStrokes in the list(second shader)
        /*We iterate through the strokes list and draw each path with the paint size and shader
        Type that we have saved in BrushStroke object*/

        for (int i = 0; i < strokes.size(); i++) {

            if (strokes.get(i).getShaderType() == 2) {
                setPincelSize(strokes.get(i).getBrushSize());
                setShaderType(strokes.get(i).getShaderType());
                canvas.drawPath(strokes.get(i).getPath(), paint);


            }
        }

        // This restores the settings again so that the next ACTION_UP records the user's choice
        // rather than that of the last replayed stroke.
        setPincelSize(savedBrushSize);
        setShaderType(savedShaderType);

         //Draw the razor pointer
        if (Pintar_Activity.isDrawingEnabled) {

            // Before the first touch the pointer sits at a fixed offset of a quarter of its own
            // size.
            if (!touched) {
                canvas.drawBitmap(pointerBitmap, pointerBitmap.getWidth() / 4, pointerBitmap.getHeight() / 4, null);

            } else {
                /*Translate the bitmap to the current location on canvas.Rotate the bitmap using matrix w.r.t next point on path,
                so that its head will be facing towards next point*/
                float tranX = lastX - (pointerBitmap.getWidth() / 2); //Shift the x coordinate by half the width of the bitmap
                float tranY = lastY - (pointerBitmap.getHeight() / 8); //Shift the y coordinate by an eighth of the height of the bitmap

                // The pivot (w/2, h/8) equals the translation offset, so that point of the bitmap
                // lands on the last touch point. For example, a 160x240 bitmap touched at
                // (500,400) pivots at (80,30) and translates by (420,370).
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation + 90, pointerBitmap.getWidth() / 2, pointerBitmap.getHeight() / 8);
                matrix.postTranslate(tranX, tranY);
                // The drawn angle and position are kept so they can be read after drawing.
                pointerAngle = rotation + 90;
                pointerX = tranX;
                pointerY = tranY;

                canvas.drawBitmap(pointerBitmap, matrix, null);

            }
        }
    }

    private void vibrate(int time) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(time);
    }

    /*Method:Redraws the screen with the previous stroke removed from the canvas*/
    public void undo() {
        // Undo and redo move strokes between two stacks. Adding a new stroke does not empty
        // undoneStrokes, so redo can still bring back strokes undone before it.
        int len = strokes.size();
        if (len != 0) {
            undoneStrokes.add(strokes.get(len - 1));   //save   strokes location, brush size and shader
            strokes.remove(len - 1);  //remove path from strokes

            invalidate();
        }

    }

    /*Method:Redraws the screen with the last undone stroke restored*/
    public void redo() {
        int len = undoneStrokes.size();
        if (len != 0) {
            strokes.add(undoneStrokes.get(len - 1));
            undoneStrokes.remove(len - 1);
            invalidate();
        }
    }

    /*Method:Clear the screen*/
    public void clear() {
        // Removing a list's own contents from itself leaves it empty.
        strokes.removeAll(strokes);
        undoneStrokes.removeAll(undoneStrokes);
        invalidate();
    }

    /*Method:Dispatches touch screen events
     * @see android.view.View#onTouchEvent(android.view.MotionEvent)*/
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // getAction is not masked, so multi-touch actions match no case and the view only
        // redraws. The gesture still ends with ACTION_UP or ACTION_CANCEL.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touched = true;
                path.moveTo(x, y);
                lastX = x;
                lastY = y;

                if (Menu_Activity.vibrationOn) {
                    vibrate(50);
                }
                if (Menu_Activity.soundOn) {
                    Pintar_Activity.playMusic();
                }
                break;


            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                // This is the movement direction in whole degrees, in the range -180 to 180. For
                // example, a move of (+10,+10) gives 45.
                rotation = (int) Math.toDegrees(Math.atan2(y - lastY, x - lastX));
                lastX = x;
                lastY = y;

                if (Menu_Activity.vibrationOn) {
                    vibrate(50);
                }
               break;

            case MotionEvent.ACTION_UP:
                BrushStroke brushstroke = new BrushStroke();
                // The path is copied because path.reset() below would otherwise empty the stored
                // stroke. The size and shader are those current at lift time.
                brushstroke.setPath(new Path(path));
                brushstroke.setBrushSize(brushSize);
                brushstroke.setShaderType(shaderType);
                // A tap with no movement still adds a stroke whose path holds only a moveTo.
                strokes.add(brushstroke);
                path.reset();

                if (Menu_Activity.soundOn) {
                    Pintar_Activity.pauseMusic();
                }
                lastX = x;
                lastY = y;
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped, not saved.
                path.reset();

                if (Menu_Activity.soundOn) {
                    Pintar_Activity.pauseMusic();
                }
                break;
        }
        // Returning true keeps the MOVE and UP events of the gesture coming to this view.
        invalidate();
        return true;
    }

    /*Method:Dispatches the event or orientation change
     * @see android.view.View#onSizeChanged(int, int, int, int)*/
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        //check if the listener is not null (ie resize event is required)
        if (listener != null) {
            listener.onResize();
        }
    }

    /*Method:Getter for listener*/
    public SizeChangedListener getListener() {
        return listener;
    }

    /*Method:Setter for listener*/
    public void setListener(SizeChangedListener listener) {
        this.listener = listener;
    }


    /*Define an abstract interface that can handle our resize event*/
    public interface SizeChangedListener {
        void onResize();
    }
}
