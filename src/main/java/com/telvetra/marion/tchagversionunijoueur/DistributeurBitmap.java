package com.telvetra.marion.tchagversionunijoueur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

class DistributeurBitmap {

    static Context m;
    /**
     * A 15% margin: a width of 200 gives bitmaps of 170 pixels.
     */
    private static float pourcentageMarge = 0.15f;
    /**
     * Indices 0 to 6 follow the drawables loaded in setWidth; getBitmap expects a level in that
     * range.
     */
    private static Bitmap[] tableBitmap = new Bitmap[7];
    private static int width = 10;

    public DistributeurBitmap() {
    }

    /**
     *
     * Renseigne le contexte
     *
     * @param context
     */
    static void setContext(Context context){
        m=context;
    }

    /**
     * Genere une table de bitmaps de la bonne dimension
     *
     * @param largeur
     */
    static void setWidth(int largeur){

        // Ajout d'une marge
        largeur = (int) (largeur * (1-pourcentageMarge));
        width=largeur;

        tableBitmap[0] = BitmapFactory.decodeResource(m.getResources(), R.drawable.casevide);
        // Each source is decoded and then replaced by its square resized copy; the source is
        // recycled inside getResizedBitmap unless it is that copy.
        tableBitmap[0] = getResizedBitmap(tableBitmap[0], width, width);

        tableBitmap[1] = BitmapFactory.decodeResource(m.getResources(), R.drawable.casegrisjaune);
        tableBitmap[1] = getResizedBitmap(tableBitmap[1], width, width);

        tableBitmap[2] = BitmapFactory.decodeResource(m.getResources(), R.drawable.casenoirjaune);
        tableBitmap[2] = getResizedBitmap(tableBitmap[2], width, width);

        tableBitmap[3] = BitmapFactory.decodeResource(m.getResources(), R.drawable.casegrise);
        tableBitmap[3] = getResizedBitmap(tableBitmap[3], width, width);

        tableBitmap[4] = BitmapFactory.decodeResource(m.getResources(), R.drawable.casenoire);
        tableBitmap[4] = getResizedBitmap(tableBitmap[4], width, width);

        tableBitmap[5] = BitmapFactory.decodeResource(m.getResources(), R.drawable.casegrisrouge);
        tableBitmap[5] = getResizedBitmap(tableBitmap[5], width, width);

        tableBitmap[6] = BitmapFactory.decodeResource(m.getResources(), R.drawable.casenoirrouge);
        tableBitmap[6] = getResizedBitmap(tableBitmap[6], width, width);
    }

    /**
     * Redimensionne un bitmap a la bonne dimension
     *
     * @param bitmap
     * @param newWidth
     * @param newHeight
     * @return
     */
    private static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {

        int largeurBitmap = bitmap.getWidth();
        int hauteurBitmap = bitmap.getHeight();

        float scaleWidth = ((float) newWidth) / largeurBitmap;
        float scaleHeight = ((float) newHeight) / hauteurBitmap;

        Matrix matrix = new Matrix();

        matrix.postScale(scaleWidth, scaleHeight);

        // createBitmap returns the source itself when the size is unchanged: it is kept then.
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, largeurBitmap, hauteurBitmap, matrix, false);

        if (resizedBitmap != bitmap)
            bitmap.recycle();

        return resizedBitmap;
    }

    /**
     * Extrait un bitmap
     *
     * @param level
     * @return
     */
    static Bitmap getBitmap(int level) {
        // Returns null until setWidth has run; a level outside 0..6 throws.
        return tableBitmap[level];
    }
}
