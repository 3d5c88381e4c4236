/*
 * Gives each physics collision category a distinct bit, and masks for which categories player and
 * slide bodies hit.
 */
package com.priteria.dogrun.constants;

public enum CollisionFilters {
    PLAYER(0x0001),
    PLAYERBODY(0x0002),
    SLIDE(0x0004),
    ENEMY(0x0008),
    BLOCK(0x0010),
    WALL(0x0020),
    OBSTACLE(0x0040),
    BULLET(0x0100);
    
    /**
     * One bit per constant, so categories combine with bitwise OR.
     */
    public int categoryBits;
    public int groupIndex = 0;
    
    CollisionFilters(int pCategoryBits) {
        categoryBits = pCategoryBits;
    }
    
    public int getMaskBits() {
        // PLAYER hits every category except PLAYERBODY and SLIDE, giving mask 0x0179.
        if (this == PLAYER) {
            return (PLAYER.categoryBits | ENEMY.categoryBits 
                    | OBSTACLE.categoryBits | BLOCK.categoryBits 
                    | WALL.categoryBits | BULLET.categoryBits);            
        } else if (this == SLIDE) {
            // SLIDE excludes BLOCK and itself, giving 0x016B.
            return (PLAYER.categoryBits | PLAYERBODY.categoryBits 
                    | ENEMY.categoryBits | OBSTACLE.categoryBits 
                    | WALL.categoryBits | BULLET.categoryBits);            
        }
        
        // Any other constant gets mask 0, matching no category.
        return 0;
    }
}
