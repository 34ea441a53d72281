#!/bin/sh
# Builds if needed and starts the stand-in game with the mod: ./start.sh WORLD_FOLDER CART_NAME [PACK_ID ...]
set -e
mvn -q process-classes dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java $JAVA_OPTS -javaagent:target/sturdy_carts-1.0.0-agent.jar -cp "target/classes:$(cat target/classpath.txt)" \
    net.minecraft.server.Main "$@"
