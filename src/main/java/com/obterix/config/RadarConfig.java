/*
 * Holds radar settings in memory: per-type toggles, the HUD radius, the detection range read by
 * the tick scanner, the icon size and one ARGB colour per event type. One lazily created instance
 * is shared through getInstance. The numeric setters clamp their input, while the boolean and
 * colour setters store it unchanged. Field defaults bypass the setters but already lie inside the
 * clamp ranges. Nothing in the class saves or loads the values.
 */
package com.obterix.config;

public class RadarConfig {
    private static RadarConfig INSTANCE;

    //HUD 显示控制
    private boolean radarEnabled = true;
    private int radarRadius = 80;
    private boolean showFootsteps = true;
    private boolean showAttacks = true;
    private boolean showProjectiles = true;
    private boolean showVillagers = true;
    private boolean showDangerousMobs = true;

    // 雷达检测范围(格)
    private int radarDetectionRange = 32;

    // 图标大小 1-5
    private int iconSize = 2;

    //颜色 ARGB
    private int colorFootstep = 0xFFFFFFFF;
    private int colorAttack = 0xFFFF3333;
    private int colorProjectile = 0xFFFF6600;
    private int colorVillager = 0xFF44FF44;
    private int colorDangerous = 0xFFAA44FF;

    public static RadarConfig getInstance() {
        if (INSTANCE == null) INSTANCE = new RadarConfig();
        return INSTANCE;
    }

    public boolean isRadarEnabled() { return radarEnabled; }
    public void setRadarEnabled(boolean v) { radarEnabled = v; }

    public int getRadarRadius() { return radarRadius; }
    /**
     * For example, 20 becomes 30, 250 becomes 200 and 80 stays 80.
     */
    public void setRadarRadius(int v) { radarRadius = Math.max(30, Math.min(200, v)); }

    public boolean isShowFootsteps() { return showFootsteps; }
    public void setShowFootsteps(boolean v) { showFootsteps = v; }

    public boolean isShowAttacks() { return showAttacks; }
    public void setShowAttacks(boolean v) { showAttacks = v; }

    public boolean isShowProjectiles() { return showProjectiles; }
    public void setShowProjectiles(boolean v) { showProjectiles = v; }

    public boolean isShowVillagers() { return showVillagers; }
    public void setShowVillagers(boolean v) { showVillagers = v; }

    public boolean isShowDangerousMobs() { return showDangerousMobs; }
    public void setShowDangerousMobs(boolean v) { showDangerousMobs = v; }

    public int getRadarDetectionRange() { return radarDetectionRange; }
    /**
     * For example, 4 becomes 8 and 500 becomes 128, keeping the per-tick scan radius bounded.
     */
    public void setRadarDetectionRange(int v) { radarDetectionRange = Math.max(8, Math.min(128, v)); }

    public int getIconSize() { return iconSize; }
    /**
     * Values outside 1 to 5 are pinned to the nearer end.
     */
    public void setIconSize(int v) { iconSize = Math.max(1, Math.min(5, v)); }

    public int getColorFootstep() { return colorFootstep; }
    public void setColorFootstep(int v) { colorFootstep = v; }

    public int getColorAttack() { return colorAttack; }
    public void setColorAttack(int v) { colorAttack = v; }

    public int getColorProjectile() { return colorProjectile; }
    public void setColorProjectile(int v) { colorProjectile = v; }

    public int getColorVillager() { return colorVillager; }
    public void setColorVillager(int v) { colorVillager = v; }

    public int getColorDangerous() { return colorDangerous; }
    public void setColorDangerous(int v) { colorDangerous = v; }
}
