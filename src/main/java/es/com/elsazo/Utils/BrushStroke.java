/*
 * Records one finished stroke, its path with the brush size and shader type in use, so the paint
 * view can redraw it later with those settings.
 */
package es.com.elsazo.Utils;

import android.graphics.Path;

public class BrushStroke {

    Path path;
    int brushSize;
    int shaderType;

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public int getBrushSize() {
        return brushSize;
    }

    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
    }

    public int getShaderType() {
        return shaderType;
    }

    public void setShaderType(int shaderType) {
        this.shaderType = shaderType;
    }

}
